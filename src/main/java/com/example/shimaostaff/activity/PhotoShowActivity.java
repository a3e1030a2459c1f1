package com.example.shimaostaff.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.shimaostaff.R;

import java.util.ArrayList;

/**
 * 大图查看：extra "mImages" 为图片地址列表，"position" 为先显示的一张；左右滑动翻页，点图片返回。
 */
public class PhotoShowActivity extends AppCompatActivity {

    private ArrayList<String> mImages;
    private TextView tvPhotoIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        mImages = getIntent().getStringArrayListExtra("mImages");
        int position = getIntent().getIntExtra("position", 0);

        tvPhotoIndex = findViewById(R.id.tv_photo_index);
        ViewPager vpPhoto = findViewById(R.id.vp_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoShowActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PhotoShowActivity.this).load(mImages.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpPhoto.setCurrentItem(position);
        showIndex(position);
    }

    /**
     * 显示 "当前/总数"，如 "2/5"
     */
    private void showIndex(int position) {
        tvPhotoIndex.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }
}
