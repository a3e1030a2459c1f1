/*
 * Drives a capped grid of up to six photo tiles for a check bill, followed by an add tile while
 * fewer than six photos are held. Photos come from one of two lists: CheckBillPicOfflineBean
 * entries appended by addPhotos or getDataList, or Picture entries replaced wholesale by
 * addPhotosPicture. getLen picks the bean list whenever it is non-empty, and both binding and
 * getItemCount follow that count. Tapping the add tile checks camera permission and then passes
 * the current count to the listener and callback, while remove taps edit the backing list, notify
 * the listener or callback, and redraw the grid. The constructor flags and setters decide which
 * controls appear and whether removal is allowed.
 */
package com.example.shimaostaff.checkworkordersdetail.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.utils.GlideEngine;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class OffinePhotoSelectAdapter extends RecyclerView.Adapter<OffinePhotoSelectAdapter.ViewHolder> {
    /**
     * Photos from check bill records; when non-empty this list alone decides the count and
     * contents of the grid.
     */
    private ArrayList<CheckBillPicOfflineBean> checkBillPicBeans = new ArrayList<>();
    /**
     * Picture entries, used only while checkBillPicBeans is empty.
     */
    private ArrayList<Picture> photos = new ArrayList<>();
    /**
     * Upper bound on tiles; once six photos are held the add tile is no longer counted.
     */
    private static final int maxSize = 6;

    private LayoutInflater inflater;
    private AddPhotoClickListener listener;
    private AddPhotoCallback callback;
    private Activity activity;
    private int CAMERA_OK = 0;
    private int orderType;
    private boolean showFlag;
    private boolean closePic = true;
    /**
     * When false, bean photos cannot be removed.
     */
    private boolean isWait = true;
    /**
     * When true the grid is display-only: the add tile is not made visible, remove icons are not
     * shown and bean removal is refused.
     */
    private boolean titleType = true;

    //暂存图片标识符
    public static final String PICTURE_FLAG = "offline";
    /**
     * Read by both remove handlers, so turning it off blocks removal from either list.
     */
    private boolean enableDelate = true;

    public void setEnableDelate(boolean enableDelate) {
        this.enableDelate = enableDelate;
    }

    public OffinePhotoSelectAdapter(Activity activity, boolean isWait, boolean titleType) {
        this.activity = activity;
        this.isWait = isWait;
        this.titleType = titleType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.item_list_photo_select_add_type, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The slot at index getLen() is the add tile; it exists only while getLen() is below
        // maxSize, since getItemCount then adds one extra row.
        if (position == getLen()) {
            if (!titleType) {
                holder.layoutAdd.setVisibility(View.VISIBLE);
            }
            holder.img_photo_type.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);
            if (orderType == 4) {   //增加二级接收类型时，隐藏添加图片
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }
            //点击添加图片布局
            holder.layoutAdd.setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //适配6.0，6.0才需要动态获取权限
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // When the prompt is shown, this tap does not reach the listener or
                        // callback; the user has to tap again once permission is granted.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
                    } else {
                        if (listener != null) {
                            // Both receivers get the current photo count, which is also the index
                            // the next photo would take.
                            listener.onAddClick(getLen());
                        }
                        if (callback != null) {
                            callback.onAddClick(getLen());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAddClick(getLen());
                    }
                    if (callback != null) {
                        callback.onAddClick(getLen());
                    }
                }
            });
        } else {
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            if (!titleType) {
                holder.imgRemove.setVisibility(View.VISIBLE);
            }
            if (orderType == 4) { //增加二级接收类型时，隐藏添加图片
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // Bean photos take precedence; the Picture branch below runs only when this list is
            // empty.
            if (checkBillPicBeans.size() != 0) {
                CheckBillPicOfflineBean photo = checkBillPicBeans.get(position);

                //移除选中图片
                holder.imgRemove.setOnClickListener(v -> {
					// Only entries with an order greater than zero can be removed, and only when
					// the screen is editable, waiting, and deletion is enabled.
					if (photo.getOrder()>0){
					
						//该界面不可删除
						if (titleType) {
							return;
						}

						//非待确认界面
						if (!isWait) {
							return;
						}
						
						//该界面不可删除
						if (!enableDelate) {
							return;
						}
						
						if (listener != null) {
							// The listener hears the bound position before the entry is removed,
							// so the list it can read is still in its old state.
							listener.closeItem(position);
						}
						// Removes by object rather than index and redraws all rows, since every
						// later position shifts down by one.
						checkBillPicBeans.remove(photo);
						notifyDataSetChanged();
					}
                });

                //是否显示红x,绿xx标识符
                if (showFlag) {
                    if ("1".equals(photo.getType())) {           //红色X
                        holder.img_photo_type.setVisibility(View.VISIBLE);
                        Glide.with(inflater.getContext())
                                .load(R.drawable.check_bill_x)
                                .into(holder.img_photo_type);
                    } else if ("2".equals(photo.getType())) {    //绿色XX
                        holder.img_photo_type.setVisibility(View.VISIBLE);
                        Glide.with(inflater.getContext())
                                .load(R.drawable.check_bill_xx)
                                .into(holder.img_photo_type);
                    } else {
                        holder.img_photo_type.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.img_photo_type.setVisibility(View.INVISIBLE);
                }

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a preview list of all bean photos in grid order, using the server
                        // media URL when a path is set and the local file otherwise, then opens
                        // the full-screen viewer at the tapped position with download disabled.
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (CheckBillPicOfflineBean s : checkBillPicBeans) {
                            if (s.getPath() != null && !"".equals(s.getPath())) {
                                localMedias.add(new LocalMedia(Consts.commonBaseUrl + "media/" + s.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                            } else {
                                localMedias.add(new LocalMedia(s.getLocalPath(), 0, PictureMimeType.ofImage(), "image/*"));
                            }

                        }
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, localMedias);

                    }
                });
                photo.getName();

                // A non-empty path means the photo is on the server, loaded from commonBaseUrl
                // followed by media/ and the path; e.g. path x/1.jpg loads commonBaseUrl +
                // media/x/1.jpg.
                if (photo.getPath() != null && !"".equals(photo.getPath())) {
                    Glide.with(inflater.getContext())
                            .load(Consts.commonBaseUrl + "media/" + photo.getPath())
                            .into(holder.imgPhoto);
                } else {
                    if (photo.getPath() != null && photo.getPath().startsWith("http")) {
                        Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                    } else {
                        Glide.with(inflater.getContext()).load(photo.getLocalPath()).into(holder.imgPhoto);
                    }

                }
            }


            //暂存地址
            if (checkBillPicBeans.size() == 0 && photos.size() != 0) {
                Picture picture = photos.get(position);
                String fileName = picture.getPath();
                //移除选中图片
                holder.imgRemove.setOnClickListener(v -> {
					//该界面不可删除
					if (!enableDelate) {
						return;
					}
                    // The callback receives the removed picture after it has left the list.
                    photos.remove(picture);
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onRemove(picture);
                    }
                });
                // A name equal to PICTURE_FLAG marks a locally stored picture whose path is loaded
                // as is; other names are server files under media/.
                if (TextUtils.equals(picture.getName(), PICTURE_FLAG)) {
                    Glide.with(activity)
                            .load(fileName)
                            .into(holder.imgPhoto);
                } else {
                    Glide.with(activity)
                            .load(Consts.commonBaseUrl + "media/" + fileName)
                            .into(holder.imgPhoto);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        int len = getLen();
        // Example: 3 photos give 4 rows, the last being the add tile at position 3; 6 photos give
        // 6 rows and no add tile.
        return len < maxSize ? len + 1 : maxSize;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto, img_photo_type; // 图片、类型
        FrameLayout layoutAdd;  //添加布局
        ImageView imgRemove;    //删除图标

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            img_photo_type = itemView.findViewById(R.id.img_photo_type);
            layoutAdd = itemView.findViewById(R.id.layout_add);
            imgRemove = itemView.findViewById(R.id.img_remove);
        }
    }

    //外层回显时复用照片回调
    public void setAddListener(AddPhotoClickListener listener, Activity activity) {
        // Also replaces the activity used for permission checks, Glide loads and the preview.
        this.listener = listener;
        this.activity = activity;
    }

    //内层采集照片回调
    public void setAddPhotoCallback(AddPhotoCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows those photos
     * twice.
     */
    public void addPhotos(List<CheckBillPicOfflineBean> photoUri) {
        checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void getDataList(List<CheckBillPicOfflineBean> photoData) {
        checkBillPicBeans.addAll(photoData);
        notifyDataSetChanged();
    }

    /**
     * Replaces the Picture list, so the previous entries are dropped.
     */
    public void addPhotosPicture(List<Picture> photoUri) {
        photos.clear();
        photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    public ArrayList<CheckBillPicOfflineBean> getSelectedPhotos() {

        // Returns the adapter's own list, so changes made by the caller show in the grid after the
        // next notify.
        return checkBillPicBeans;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * Example: 2 beans and 5 pictures give 2; no beans and 5 pictures give 5.
     */
    private int getLen() {
        int uriLen = checkBillPicBeans.size();
        int strLen = photos.size();
        if (uriLen == 0) {
            return strLen;
        } else {
            return uriLen;
        }
    }


    //选择的图片点击回调
    public interface AddPhotoClickListener {
        void onAddClick(int len);       //添加图片

        /**
         * Receives the bound position of a bean photo about to be removed.
         */
        void closeItem(int len);
    }

    //拍照回调
    public interface AddPhotoCallback {
        void onAddClick(int len);       //添加图片

        void onRemove(Picture picture);     //移除图片
    }

    public void setOrderType(int orderType) { //设置二级接单类型,隐藏添加图片
        this.orderType = orderType;
    }

    public void setClosePic(boolean closePic) {
        this.closePic = closePic;
    }

    public void setFlag(boolean flag) {
        showFlag = flag;
    }
}
