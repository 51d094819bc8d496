/*
 * Plain data holder for one plugin entry: channel code, plugin name, update text, download URL, a
 * float version, signature, md5, an int update type, an int flag for bundled .so libraries, and
 * the local dex path. Every field is read and written only through its getter and setter, and none
 * of them check their values.
 */
package com.zenrotor.dl.model;

public class SdkPluginInfo {
	//插件路径
	private transient String dexPath;
	//渠道代码
	private String code;
	//插件名称
	private String plugin_name;
	//更新描述
	private String update_desc;
	//下载url
	private String url;
	//版本号
	private float version;
	//签名
	private String sign;
	//md5
	private String md5;
	//更新类型
	private int type;
	//是否有so包
	private int has_so;

	public String getCode() {
		return code;
	}

	/**
	 * dexPath is transient, so Java serialization leaves it out, and on a restored object it stays
	 * null until setDexPath is called again.
	 */
	public String getDexPath() {
		return dexPath;
	}

	public int getHas_so() {
		return has_so;
	}

	public String getMd5() {
		return md5;
	}

	public String getPlugin_name() {
		return plugin_name;
	}

	public String getSign() {
		return sign;
	}

	public int getType() {
		return type;
	}

	public String getUpdate_desc() {
		return update_desc;
	}

	public String getUrl() {
		return url;
	}

	public float getVersion() {
		return version;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDexPath(String dexPath) {
		this.dexPath = dexPath;
	}

	public void setHas_so(int has_so) {
		this.has_so = has_so;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setPlugin_name(String plugin_name) {
		this.plugin_name = plugin_name;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdate_desc(String update_desc) {
		this.update_desc = update_desc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(float version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Unlike serialization, the text includes the transient dexPath, and null fields print as
		// null.
		return "SdkPluginInfo{" +
				"dexPath='" + dexPath + '\'' +
				", code='" + code + '\'' +
				", plugin_name='" + plugin_name + '\'' +
				", update_desc='" + update_desc + '\'' +
				", url='" + url + '\'' +
				", version=" + version +
				", sign='" + sign + '\'' +
				", md5='" + md5 + '\'' +
				", type=" + type +
				", has_so=" + has_so +
				'}';
	}
}
