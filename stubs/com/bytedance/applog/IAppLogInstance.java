// Stand-in for ByteDance's Rangers AppLog IAppLogInstance (not served by any registry): the handle given to BDConvert.
package com.bytedance.applog;

public interface IAppLogInstance {
}
