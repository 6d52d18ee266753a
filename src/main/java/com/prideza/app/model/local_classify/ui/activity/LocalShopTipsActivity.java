/*
 * Shows a merchant's details from one MerchantHomeInfoBean passed in the launching Intent under
 * "DetailsObj". initView reads that bean and fills the name, opening time, description and label
 * texts. It hides each text section whose value StringUtils.isEmptys reports as empty. setImg then
 * does the same for the qualification and album photo grids, where tapping a photo opens
 * PhotoViewActivity with that grid's URL list and the tapped index. The bean must be present in
 * the Intent, since every later step reads it without a null check.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.entity.MerchantHomeInfoBean;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;

public class LocalShopTipsActivity extends BaseActivity {
  @BindView(R.id.title) TextView title;
  /**
   * Each "_layout" view is a container switched between VISIBLE and GONE, while the view paired
   * with it holds the content.
   */
  @BindView(R.id.time_layout) View mTimeLayout;
  @BindView(R.id.time) TextView time;
  @BindView(R.id.introduce_layout) View mintroduceLayout;
  @BindView(R.id.introduce) TextView introduce;
  @BindView(R.id.label_layout) View mLabelLayout;
  @BindView(R.id.label) TextView label;
  @BindView(R.id.store_data_photo_layout) View mStoreDataPhotoLayout;
  @BindView(R.id.store_data_photo) BGASortableNinePhotoLayout store_data_photo;
  @BindView(R.id.store_album_photo_layout) View mStoreAlbumPhotoLayout;
  @BindView(R.id.store_album_photo) BGASortableNinePhotoLayout store_album_photo;

  /**
   * Set once in initView and read by setImg, so setImg must not run before initView.
   */
  private MerchantHomeInfoBean mDetailsObj;

  @Override protected int getChildContentViewId() {
    return R.layout.activity_localshoptips;
  }

  @Override protected void initImmersionBar() {
    super.initImmersionBar();
    // Lays the screen out full-screen with dark status bar text, using titleBar to keep the
    // toolbar clear of the status bar.
    ImmersionBar.with(this)
        .titleBar(R.id.app_toolbar)
        .navigationBarColor(R.color.color_FFF)
        .statusBarDarkFont(true)
        .fullScreen(true)
        .addTag("PicAndColor")
        .init();

    // The toolbar's navigation icon simply closes this screen.
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // getSerializableExtra returns null when the key is absent, which would make the next line
    // throw.
    mDetailsObj = (MerchantHomeInfoBean) getIntent().getSerializableExtra("DetailsObj");
    title.setText(mDetailsObj.getMerchantName() + "");
    if (!StringUtils.isEmptys(mDetailsObj.getRunTime())) {
      mTimeLayout.setVisibility(View.VISIBLE);
      // Comma-separated times are shown on one line with three spaces between them, e.g.
      // "09:00-12:00,14:00-22:00" becomes "09:00-12:00   14:00-22:00". replaceAll reads "," as a
      // regex, which matches only a literal comma.
      time.setText(mDetailsObj.getRunTime().replaceAll(",", "   "));
    } else {
      mTimeLayout.setVisibility(View.GONE);
    }

    if (!StringUtils.isEmptys(mDetailsObj.getMerchantDesc())) {
      mintroduceLayout.setVisibility(View.VISIBLE);
      introduce.setText(mDetailsObj.getMerchantDesc() + "");
    } else {
      mintroduceLayout.setVisibility(View.GONE);
    }

    if (!StringUtils.isEmptys(mDetailsObj.getMerchantLabel())) {
      mLabelLayout.setVisibility(View.VISIBLE);
      // Labels use the same comma-to-three-spaces conversion as the opening time.
      label.setText(mDetailsObj.getMerchantLabel().replaceAll(",", "   "));
    } else {
      mLabelLayout.setVisibility(View.GONE);
    }

    // The photo grids are filled after the text sections, relying on mDetailsObj already being
    // set.
    setImg();
  }

  private void setImg() {
    // A null list and an empty list both hide the section, so the grid is never given an empty
    // list.
    if (mDetailsObj.getMerchantQualificates() != null
        && mDetailsObj.getMerchantQualificates().size() != 0) {
      mStoreDataPhotoLayout.setVisibility(View.VISIBLE);
      ArrayList<String> list = new ArrayList<>();
      for (MerchantHomeInfoBean.MerchantQualificatesBean beans : mDetailsObj.getMerchantQualificates()) {
        // Only the URL strings are passed on, because the grid's models are plain Strings.
        list.add(beans.getQualificateUrl());
      }
      // The delegate is attached before setData, so taps work as soon as the photos appear.
      store_data_photo.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
          // The grid's own model list goes under "ImagEventBean" and the tapped index under
          // "Position", so the index refers to that same list.
          startActivity(new Intent(mActivity, PhotoViewActivity.class)
              .putExtra("ImagEventBean", models)
              .putExtra("Position", position));
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
      });
      store_data_photo.setData(list);
    } else {
      mStoreDataPhotoLayout.setVisibility(View.GONE);
    }

    // The album grid follows the same rule as the qualification grid: it is hidden when the list
    // is null or empty, and otherwise filled with each album URL.
    if (mDetailsObj.getMerchantAlbums() != null && mDetailsObj.getMerchantAlbums().size() != 0) {
      mStoreAlbumPhotoLayout.setVisibility(View.VISIBLE);
      ArrayList<String> list = new ArrayList<>();
      for (MerchantHomeInfoBean.MerchantAlbumsBean beans : mDetailsObj.getMerchantAlbums()) {
        list.add(beans.getAlbumUrl());
      }
      store_album_photo.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
          // Only this grid's album list is passed, so the viewer never mixes album and
          // qualification photos.
          startActivity(new Intent(mActivity, PhotoViewActivity.class)
              .putExtra("ImagEventBean", models)
              .putExtra("Position", position));
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
      });
      store_album_photo.setData(list);
    } else {
      mStoreAlbumPhotoLayout.setVisibility(View.GONE);
    }
  }
}
