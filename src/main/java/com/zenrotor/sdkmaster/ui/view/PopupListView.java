/*
 * Shows saved accounts in a drop-down PopupWindow under an anchor view. showAsDropDown stores the
 * list and the current account, then builds the popup on first use; the popup takes the anchor's
 * width and a height of at most three rows of the anchor's height. PopAdapter reads the same
 * mDataList field, so the caller's list is what the rows show and what a delete shrinks. Row
 * clicks go to OnPopupListItemClickListener; a delete removes the row only when the listener calls
 * the OnItemDeleteOperate it is given.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.game.sdk.domain.UserInfo;
import com.zenrotor.sdkmaster.utils.RUtils;

import java.util.List;

public class PopupListView {

  private Context mContext;
  private PopupWindow popupWindow;
  private OnPopupListItemClickListener mOnPopupListItemClickListener;
  private List<UserInfo> mDataList; // 用户信息数据集
  private String mCurrentAccount; // 当前帐号
  private ListView listView;
  private AdapterView.OnItemClickListener mItemClickListener;

  public PopupListView(Context context) {
    mContext = context;
  }
  private void createPopup(int width, int height){
    int window_height;
    // Each row is given the anchor's height: 2 accounts at 48px give 96px, and 5 accounts are
    // capped at 3 × 48 = 144px, with the list scrolling.
    if (3 > mDataList.size()){
      window_height = mDataList.size() * height;      //设置popwindow的高度
    }else {
      window_height = 3 * height;
    }

    View popupView = LayoutInflater.from(mContext).inflate(RUtils.layout(mContext, "huo_sdk_pop_record_account"), null);
    listView = popupView.findViewById(RUtils.id(mContext, "huo_sdk_lv_pw"));
    listView.setAdapter(new PopAdapter());
    listView.setOnItemClickListener(mItemClickListener);
    listView.setFocusableInTouchMode(true);
    listView.setFocusable(true);

    ColorDrawable divider = new ColorDrawable(Color.GRAY);
    listView.setDivider(divider);
    listView.setDividerHeight(1);

    popupWindow = new PopupWindow(popupView, width, window_height);
    // A non-null background lets the popup react to outside touches and the back key on platform
    // versions that need one.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
  }
  /**
   * The field is set to null so that the next showAsDropDown builds a new popup sized to the
   * anchor at that moment.
   */
  public void dismiss() {
    popupWindow.dismiss();
    popupWindow = null;
  }
  public boolean isShowing() {
    return popupWindow == null ? false : popupWindow.isShowing();
  }
  public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
    // Kept for each list view the popup creates; the current one gets it at once.
    mItemClickListener = itemClickListener;
    if (listView != null) listView.setOnItemClickListener(itemClickListener);
  }
  public void setOnPopupListItemClickListener(OnPopupListItemClickListener onPopupListItemClickListener) {
    mOnPopupListItemClickListener = onPopupListItemClickListener;
  }
  /**
   * Returns without showing anything when the list is null or empty. An existing popup keeps its
   * first size even if the list has grown since.
   */
  public void showAsDropDown(View parent, List<UserInfo> data, String currentAccount) {
    mCurrentAccount = currentAccount;
    mDataList = data;
    if (mDataList == null || mDataList.isEmpty()) return;
    if (popupWindow == null){
      createPopup(parent.getWidth(), parent.getHeight());

    }
    //使其聚集
    popupWindow.showAsDropDown(parent);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    //刷新状态
    popupWindow.update();
  }
  //给popupWindow设置数据的适配器

  private final class PopAdapter extends BaseAdapter {// 下拉列表适配器

    @Override
    public int getCount() {
      // Both accessors read the shared mDataList, so they reflect whatever list the last
      // showAsDropDown stored.
      return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public Object getItem(int position) {
      return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
      //将自定义好的pop布局文件借助于inflater.
      if (convertView == null) {
        convertView = LayoutInflater.from(mContext).inflate(RUtils.layout(mContext, "huo_sdk_pop_record_account_list_item"), null);
        viewHolder = new ViewHolder();
        convertView.setTag(viewHolder);
        viewHolder.usernameText = convertView.findViewById(RUtils.id(mContext, "huo_sdk_tv_username"));
        viewHolder.iconButton = convertView.findViewById(RUtils.id(mContext, "huo_sdk_iv_delete"));
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }
      // The current account gets a selected icon that selects it, while every other row gets a
      // delete icon. The username text selects the account on any row. The click listener must be
      // set before any row is tapped.
      final UserInfo userInfo = mDataList.get(position);
      viewHolder.usernameText.setText(mDataList.get(position).username);
      if (mDataList.get(position) != null && mDataList.get(position).username.equals(mCurrentAccount)) { // 当前用户
        viewHolder.iconButton.setImageResource(RUtils.drawable(mContext, "xxx_login_selected"));
        viewHolder.iconButton.setOnClickListener(new View.OnClickListener(){
          public void onClick(View v) {
            mOnPopupListItemClickListener.onItemSelect(userInfo);
          }
        });
      } else {
        viewHolder.iconButton.setImageResource(RUtils.drawable(mContext, "xxx_login_delete"));
        viewHolder.iconButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The listener decides whether to delete; only if it calls delete() is the row removed
            // from the caller's list and the list refreshed.
            mOnPopupListItemClickListener.onItemDelete(userInfo, new OnItemDeleteOperate() {
              @Override
              public void delete() {
                // The removal uses the position captured when this row was bound;
                // notifyDataSetChanged rebinds the rows, so the remaining rows get their new
                // positions.
                mDataList.remove(position);
                notifyDataSetChanged();
              }
            });
          }
        });
      }
      viewHolder.usernameText.setOnClickListener(new View.OnClickListener(){
        public void onClick(View v) {
          mOnPopupListItemClickListener.onItemSelect(userInfo);
        }
      });
      return convertView;
    }
    private final class ViewHolder {
      TextView usernameText;
      ImageButton iconButton;
    }
  }

  /**
   * 下拉列表框Item点击监听器接口
   */
  public interface OnPopupListItemClickListener {

    void onItemSelect(UserInfo userInfo);

    void onItemDelete(UserInfo userInfo, OnItemDeleteOperate operate);

  }

  /**
   * 删除下拉列表框中用户帐号接口
   */
  public interface OnItemDeleteOperate {
    void delete();
  }
}
