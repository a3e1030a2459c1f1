/*
 * Lets a user score the check items of one divided plot turn, one dimension at a time. onCreate
 * reads the turn bean from the Intent and asks the presenter for dimensions. turnsDimensionSuccess
 * builds the tabs and opens the first one, getTabList sets the review and edit flags and requests
 * that dimension's items, divideItemsSuccess fills currentCheckList, and setCurrentCheckState
 * shows one item. Edits from the stepper, comment box, radio buttons, department picker and photo
 * uploads are written into the current list element; uploadPics sends that one item as JSON before
 * moving to another item or tab, going back, or finishing. currentCheckPosition, currentCheckBean,
 * currentNeedEdit, reviewCheck and isZdwg are shared by every handler, and the presenter's
 * callbacks then close the screen, ask for a completion name or lock editing.
 */
package com.example.shimaostaff.activity.inside;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.phasell.PhasellExamBean;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.CenterHouseSubmitDialog;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.InsideCheckDialog;
import com.ck.internalcontrol.wedgit.InsideNumAddView;
import com.ck.internalcontrol.wedgit.PhaseCheckItemDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.bean.DivideItemsBean;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.bean.TurnsDimensionBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.SelectMorePhotoSelectAdapter;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabNoBgLayout;
import com.example.shimaostaff.ckaddpage.ui.TabItemClickListener;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, so every load, submit and complete result comes back through the
 * success and failed callbacks below; button clicks arrive through the ButterKnife OnClick
 * binding.
 */
public class InsideCheckDetailActivity extends MVPBaseActivity<InsideContract.View, InsidePresenter> implements InsideContract.View, View.OnClickListener {

	@BindView(R.id.tab_title_ll)
	LinearLayout tab_title_ll;

	/**
	 * Passed with each item's survey method to presenter.getBillType to build the text shown in
	 * item_dc_tv.
	 */
	private ArrayList<String> billType;

	/**
	 * Both flags are set in initViews by looking for substrings in the PLOTQUALITYCHECKAPPEAL
	 * preference, and are handed to the presenter to decide which finish buttons show.
	 */
	private boolean qualityCheckItem;
	private boolean qualityCheckFinish;

	/**
	 * Every button except finish-all first saves the current item through uploadPics(isback,
	 * showToast, isThisFinish): back submits and then closes, upload-score validates and toasts,
	 * and finish-this submits so that the success callback can ask to complete the dimension.
	 */
	@Override
	@OnClick({R.id.backParent, R.id.tv_more_score_item, R.id.iv_last_item, R.id.iv_next_item, R.id.tv_upload_score, R.id.tv_finish_this, R.id.tv_finish_all})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backParent:
				uploadPics(true,false,false);
				break;
			case R.id.tv_finish_this:
				// The presenter checks the current list first; if its check fails, nothing is
				// submitted.
				if (mPresenter.isThisFinish(isZdwg,currentCheckList)) {
					uploadPics(false,false,true);
				}
				break;
			case R.id.tv_upload_score:
				uploadPics(false,true,false);
				break;
			case R.id.tv_finish_all:
				// The dialog collects a checker name; the request carries divideTurnsId but no
				// dimId, and isAllFinish true makes the success callback close the screen.
				InsideCheckDialog.showLoading(this, new InsideCheckDialog.CustomConfirmInterface() {
					@Override
					public void confirmCancelButtonClick() {
					}

					@Override
					public void confirmSureButtonClick(String checkName) {
						Map<String, Object> paramsParm = new HashMap<>();
						paramsParm.put("divideTurnsId", rowsBean.getId());
						paramsParm.put("checkName", checkName);
						paramsParm.put("checkDate", DateUtil.getDate(new Date()));
						mPresenter.itemsComplete(JSON.toJSONString(paramsParm), true);
					}
				}, "该地块是否全部评分完成？");
				break;
			case R.id.iv_last_item:
				// Clamping to size first makes the decrement land on the last index, e.g. size 5
				// and position 7 becomes 5, then 4.
				if (currentCheckPosition >= currentCheckList.size()) {
					currentCheckPosition = currentCheckList.size();
				}
				currentCheckPosition--;
				// At index 0 the decrement gives -1, so the position is reset and the method
				// returns without submitting or redrawing.
				if (currentCheckPosition < 0) {
					currentCheckPosition = 0;
					return;
				}
				setCurrentCheckState(currentCheckPosition, false,true);
				break;
			case R.id.iv_next_item:
				currentCheckPosition++;
				if (currentCheckPosition < 0) {
					currentCheckPosition = 0;
				}
				// At the last index, e.g. 4 of 5, the increment gives 5, which is pulled back to 4
				// and returns, so nothing is resent at the end.
				if (currentCheckPosition >= currentCheckList.size()) {
					currentCheckPosition = currentCheckList.size() - 1;
					return;
				}
				// isUpData true makes setCurrentCheckState submit the item being left before it
				// switches the position.
				setCurrentCheckState(currentCheckPosition, false,true);
				break;
			case R.id.tv_more_score_item:
				// Saves the current item silently before the dialog opens; choosing an entry jumps
				// to that position, which submits again.
				uploadPics(false,false,false);
				PhaseCheckItemDialog.showLoading(this,false, mPresenter.getMoreData(currentCheckList,reviewCheck), new PhaseCheckItemDialog.CustomConfirmInterface() {
					@Override
					public void onExamItemClick(int position, PhasellExamBean itemName) {
						setCurrentCheckState(position, false,true);
					}
				});
				break;
		}

	}

	@BindView(R.id.progress_bar_ll)
	LinearLayout progress_bar_ll;
	@BindView(R.id.headerTitle)
	TextView headerTitle;
	@BindView(R.id.score)
	TextView score;

	/**
	 * rbYes stands for checkFlag 1 and rdNo for 0 in getCheckFlag and uploadPics.
	 */
	@BindView(R.id.rd_no)
	AppCompatRadioButton rbYes;
	@BindView(R.id.rb_yes)
	AppCompatRadioButton rdNo;

	@BindView(R.id.iv_last_item)
	ImageView ivLastItem;
	@BindView(R.id.iv_next_item)
	ImageView ivNextItem;

	@BindView(R.id.tv_project_name)
	TextView tvProjectName;
	@BindView(R.id.tv_cur_item_title)
	TextView tvCurItemTitle;
	@BindView(R.id.item_zr_ll)
	LinearLayout item_zr_ll;
	@BindView(R.id.item_zr_select_ll)
	LinearLayout item_zr_select_ll;
	@BindView(R.id.zr_wd_ll)
	LinearLayout zr_wd_ll;
	@BindView(R.id.item_zr_tv)
	TextView item_zr_tv;
	@BindView(R.id.zr_wd_tv)
	TextView zr_wd_tv;
	@BindView(R.id.zr_wd_tv_again)
	TextView zr_wd_tv_again;
	@BindView(R.id.zr_wd_view)
	View zr_wd_view;
	//要求文档
	@BindView(R.id.yw_wd_tv)
	TextView yw_wd_tv;
	@BindView(R.id.jc_wd_tv)
	TextView jc_wd_tv;
	@BindView(R.id.item_pf_tv)
	TextView item_pf_tv;
	@BindView(R.id.item_dc_tv)
	TextView item_dc_tv;
	@BindView(R.id.item_bz_tv)
	TextView item_bz_tv;
	@BindView(R.id.rv_standard_zip)
	RecyclerView rv_standard_zip;
	/**
	 * Holds the photos of the shown item only; setCurrentCheckState clears and refills it per
	 * item, and its selected list is serialised into checkPictures.
	 */
	private SelectMorePhotoSelectAdapter photoSelectAdapter;
	/**
	 * Holds the last set of Uris returned by Matisse.
	 */
	private List<Uri> resultUris;
	@BindView(R.id.has_file_tv)
	TextView has_file_tv;
	/**
	 * Holds the deduction comment; the watcher copies it into the current item and uploadPics
	 * reads it straight from the field.
	 */
	@BindView(R.id.et_points_deduction)
	InnerScollEditText etPointsDeduction;
	@BindView(R.id.tv_text_num)
	TextView tvTextNum;
	@BindView(R.id.tv_cur_number)
	TextView tvCurNumber;
	@BindView(R.id.tv_all_number)
	TextView tvAllNumber;
	@BindView(R.id.horizon_tab_layout)
	HorizontalTabNoBgLayout horizonTabLayout;
	@BindView(R.id.tv_upload_score)
	TextView tvUploadScore;
	@BindView(R.id.tv_finish_this)
	TextView tv_finish_this;
	@BindView(R.id.tv_finish_all)
	TextView tvFinishAll;
	@BindView(R.id.dash_view)
	View dashView;
	@BindView(R.id.tv_more_score_item)
	TextView tvMoreScoreItem;
	/**
	 * Its number is the deduction that is sent; in review mode only the difference from the
	 * original check is stored.
	 */
	@BindView(R.id.minus_add_view)
	InsideNumAddView minus_add_view;


	private Unbinder unbinder;
	/**
	 * When true, getTabList and divideItemsSuccess force currentNeedEdit to false.
	 */
	private boolean onlyShow;
	/**
	 * Comes from the Intent and is also set by getTabList for check types 2, 3 and 4; nothing in
	 * this class sets it back to false.
	 */
	private boolean reviewCheck;
	/**
	 * Gates every edit handler; the presenter recomputes it per tab, and onlyShow or a successful
	 * completion clears it.
	 */
	private boolean currentNeedEdit=true;
	/**
	 * True when the dimension name equals the fixed name tested in getTabList; it swaps the
	 * department row for the picker and makes an explicit upload require funName.
	 */
	private boolean isZdwg=false;
	private InsideCheckOtherBean.RowsBean rowsBean;
	/**
	 * Replaced whole on each divideItemsSuccess; onDestroy sets it to null, which the upload
	 * callback checks.
	 */
	private List<DivideItemsBean.ValueBean> currentCheckList = new ArrayList<>();
	private DivideItemsBean.ValueBean currentCheckBean;
	/**
	 * Index into currentCheckList of the item on screen.
	 */
	private int currentCheckPosition = 0;
	/**
	 * Stays null until the first tab loads, and while it is null uploadPics sends nothing.
	 */
	private TurnsDimensionBean.ValueBean currentTurnsDimensionBean;

	/**
	 * Every dimension received; tab click positions index into this list.
	 */
	private List<TurnsDimensionBean.ValueBean> valueBeanList = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insidecheck_detail);
		// Pan mode keeps the window size and moves content so the focused comment box stays above
		// the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			//取消设置透明状态栏,使ContentView内容不再覆盖状态栏
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			//需要设置这个flag contentView才能延伸到状态栏
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			//设置状态栏颜色
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			//设置虚拟导航栏背景
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		// Binding has to happen before any bound view is touched, and initViews depends on it.
		unbinder = ButterKnife.bind(this);
		Intent intent = getIntent();
		onlyShow = intent.getBooleanExtra("onlyShow", false);
		reviewCheck = intent.getBooleanExtra("reviewCheck", false);
		// Without a bean the method returns before initViews, so no listeners are wired and no
		// request is made.
		rowsBean = (InsideCheckOtherBean.RowsBean) intent.getSerializableExtra("bean");
		billType = intent.getStringArrayListExtra("billType");

		if (rowsBean==null){
			return;
		}
		// Joins target year and turn number with no separator, then a dash and the divide name.
		setText(tvProjectName, String.valueOf(rowsBean.getTargetYear())+rowsBean.getTurnsNo()+"-"+rowsBean.getDivideName());
		initViews();

		// Starts the load chain that ends in turnsDimensionSuccess.
		mPresenter.turnsDimension(rowsBean.getTurnsId(), rowsBean.getId());
	}

	protected void initViews() {
		createLoading();
		initHeader();
		headerTitle.setText("评分");

		// Stores the stepper value into the current item only while editing. In review mode it
		// also stores the change from the original check, e.g. original 3 and stepper 5 gives
		// reviewDeductScore 2.
		minus_add_view.setTextNumChangeListener(new InsideNumAddView.TextNumChangeListener() {
			@Override
			public void setTextNum(int msg) {
				//手动设置的时候
				if (currentNeedEdit) {
					currentCheckList.get(currentCheckPosition).setCheckDeductScore((double) msg);
					if (reviewCheck) {
						int checkNum = new Double(currentCheckList.get(currentCheckPosition).getCheckDeductScoreAgain()).intValue();
						int rew = msg - checkNum;
						currentCheckList.get(currentCheckPosition).setReviewDeductScore(new Double(rew));
					}

				}
			}
		});

		initViewsfragment();

		// The picker opens only while editing and while the finish-this button is visible; a pick
		// writes the label and id into the current item.
		zr_wd_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isVis=false;
				if (tv_finish_this.getVisibility()==View.VISIBLE){
					isVis=true;
				}
				if (currentNeedEdit&&isVis) {

					BottomPicker.buildBottomPicker(InsideCheckDetailActivity.this, mPresenter.getFunctionData(currentTurnsDimensionBean), new BottomPicker.OnItemPickListener() {
						@Override
						public void onPick(int position, String label, String id) {
							zr_wd_tv_again.setText(label);
							currentCheckList.get(currentCheckPosition).setFunName(label);
							currentCheckList.get(currentCheckPosition).setFunId(id);
						}
					});
				}
			}
		});
		// Tapping the stepper text opens a number-entry dialog; an empty or null entry is ignored.
		TextView item_editText = minus_add_view.getEditText();
		item_editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentNeedEdit) {

					CenterHouseSubmitDialog.showLoading(InsideCheckDetailActivity.this, new CenterHouseSubmitDialog.CustomConfirmInterface() {
						@Override
						public void confirmCancalButtonClick() {
						}

						@Override
						public void confirmSureButtonClick(String auditorsName) {
							if (auditorsName == null || "".equals(auditorsName)) {
								return;
							}
							// The entry is parsed with Integer.valueOf, pushed into the stepper,
							// and in review mode turned into the same delta the stepper listener
							// stores.
							int aun = Integer.valueOf(auditorsName);
							minus_add_view.setNumberes(aun);
							if (reviewCheck) {
								int checkNum = new Double(currentCheckList.get(currentCheckPosition).getCheckDeductScoreAgain()).intValue();
								int rew = aun - checkNum;
								currentCheckList.get(currentCheckPosition).setReviewDeductScore(new Double(rew));
							}

						}
					}, "请输入扣分分数");
				}
			}
		});


		// With an empty preference string both flags end up false.
		String stringKey = SPUtil.getString(this, "PLOTQUALITYCHECKAPPEAL", "");
		qualityCheckItem = StringUtil.isNotEmpty(stringKey) && stringKey.contains("qualityCheckItem");
		qualityCheckFinish = StringUtil.isNotEmpty(stringKey) && stringKey.contains("qualityCheckFinish");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned Intent is passed to Matisse.obtainResult; only a null Intent stops it.
		if (data == null) {
			return;
		}
		resultUris = Matisse.obtainResult(data);
		if (resultUris != null && resultUris.size() > 0) {


			// Each Uri is uploaded on its own. Each success adds one photo and rewrites
			// checkPictures from the adapter's whole selection, so the item at
			// currentCheckPosition when the callback arrives gets the photo.
			for (Uri uri : resultUris) {
				UploadUtil.uploadImageBackAll("", this, uri, new UploadUtil.UploadCallback() {
					@Override
					public void onSuccess(String imageUrl, Object tag) {
						if (currentCheckList == null) {
							return;
						}
						try {
							// The response must have success, fileId, filePath and fileName; if a
							// key is missing, a JSONException is printed and no photo is added.
							JSONObject json = new JSONObject(imageUrl);

							List<CheckBillPicBean> oldList = new ArrayList<>();
							CheckBillPicBean picBean = new CheckBillPicBean(json.getBoolean("success"), json.getString("fileId"), json.getString("filePath"), json.getString("fileName"), 0, "1", 2);
							picBean.setFileName(json.getString("fileName"));
							picBean.setFilePath(json.getString("filePath"));
							oldList.add(picBean);
							photoSelectAdapter.addPhotos(oldList);

							currentCheckList.get(currentCheckPosition).setCheckPictures(JSON.toJSONString(photoSelectAdapter.getSelectedPhotos()));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed() {
						ToastUtil.show("提交图片失败，请重试");
					}
				});
			}
		}
	}

	protected void initViewsfragment() {
		photoSelectAdapter = new SelectMorePhotoSelectAdapter(this);
		// Photos are laid out three per row.
		rv_standard_zip.setLayoutManager(new GridLayoutManager(this, 3));
		rv_standard_zip.setAdapter(photoSelectAdapter);
		photoSelectAdapter.setAddListener(new SelectMorePhotoSelectAdapter.AddPhotoClickListener() {
			@Override
			public void onAddClick(int selectedSize) {
				Matisse.from(InsideCheckDetailActivity.this)
						.choose(MimeType.ofImage())
						.captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
						.capture(true)
						.countable(true)
						.maxSelectable(9 - (photoSelectAdapter.getItemCount() - 1))
						.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
						.thumbnailScale(0.85f)
						.imageEngine(new Glide4Engine())
						.forResult(1002);
			}

			@Override
			public void closeItem(int id) {

			}
		}, this);


		etPointsDeduction.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				// The range check prevents writing into an empty list, e.g. while a new dimension
				// has no items.
				if (currentCheckPosition < currentCheckList.size()) {
					currentCheckList.get(currentCheckPosition).setCheckComment(s.toString().trim());
				}
				// Counts trimmed characters, so "abc " shows 3/50.
				tvTextNum.setText(s.toString().trim().length() + "/50");

			}
		});
		dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		initCheckBox();
	}

	/**
	 * Switches to one dimension: it remembers the bean, sets the review and special-dimension
	 * flags, lets the presenter decide editability and button visibility, lets onlyShow override
	 * that, and then requests the items.
	 */
	public void getTabList(TurnsDimensionBean.ValueBean valueBean, String dimName) {
		currentTurnsDimensionBean = valueBean;
		isZdwg = "重大违规".equals(valueBean.getDimName());
		if (2 == currentTurnsDimensionBean.getCheckType() || 3 == currentTurnsDimensionBean.getCheckType() || 4 == currentTurnsDimensionBean.getCheckType()) {
			reviewCheck = true;
		}
		currentNeedEdit = mPresenter.setCurrentFinishType(valueBean, tv_finish_this, tvUploadScore,qualityCheckItem,onlyShow);
		if (onlyShow){
			currentNeedEdit=false;
		}
		mPresenter.divideItems(rowsBean.getId(), valueBean.getDimId(), false);
	}

	/**
	 * When editing, a click stores doCheck 1.0 or 0.0 and leaves only the clicked button checked;
	 * otherwise the radios are restored from the bean, which undoes the click.
	 */
	public void initCheckBox() {
		rbYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!currentNeedEdit) {
					setZjCheck(currentCheckBean.getDoCheck());
					return;
				}
				if (currentNeedEdit) {
					currentCheckList.get(currentCheckPosition).setDoCheck(1.0);
				}
				rdNo.setChecked(true);
				rbYes.setChecked(true);
				rdNo.setChecked(false);
			}
		});
		rdNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!currentNeedEdit) {
					setZjCheck(currentCheckBean.getDoCheck());
					return;
				}
				if (currentNeedEdit) {
					currentCheckList.get(currentCheckPosition).setDoCheck(0.0);
				}
				rbYes.setChecked(true);
				rdNo.setChecked(true);
				rbYes.setChecked(false);

			}
		});
	}

	/**
	 * A null value leaves both unchecked, so getCheckFlag returns null; intValue truncates, so 0.9
	 * counts as 0, and values other than 0 or 1, e.g. 2, leave the radios as they were.
	 */
	private void setZjCheck(Double doSelfCheck) {
		if (doSelfCheck == null) {
			rbYes.setChecked(false);
			rdNo.setChecked(false);
		} else {
			int num = doSelfCheck.intValue();
			if (num == 0) {
				rbYes.setChecked(true);
				rbYes.setChecked(false);
				rdNo.setChecked(true);
			} else if (1 == num) {
				rdNo.setChecked(true);
				rbYes.setChecked(true);
				rdNo.setChecked(false);
			}

		}
	}

	/**
	 * Submits only the shown item. Before the first dimension and item load it does nothing,
	 * except that back still closes the screen.
	 */
	private void uploadPics(boolean isback, boolean showToast,boolean isThisFinish) {
		if (currentTurnsDimensionBean == null || currentCheckBean == null) {
			if (isback) {
				finish();
			}
			return;
		}
		// Validation runs only for the explicit upload button; silent saves on navigation skip it.
		if (showToast) { //判断
			if (isZdwg && StringUtil.isEmpty(currentCheckBean.getFunName())) {
				ToastUtil.show("请填写责任部门");
				return;
			}
			// Stops the upload when neither radio is checked.
			if (getCheckFlag() == null || getCheckFlag() < 0) {
				ToastUtil.show("请选择是否参与考核");
				return;
			}
			// A deduction above zero needs a comment, e.g. a deduction of 2 with an empty comment
			// is rejected.
			if (currentCheckBean.getCheckDeductScore() > 0 && StringUtil.isEmpty(currentCheckBean.getCheckComment())) {
				ToastUtil.show("请填写扣分说明");
				return;
			}
		}


		Map<String, Object> paramsParm = new HashMap<>();
		paramsParm.put("divideTurnsId", rowsBean.getId());
		paramsParm.put("dimId", currentTurnsDimensionBean.getDimId());

		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> itemList = new HashMap<>();
		itemList.put("id", currentCheckBean.getId());
		itemList.put("funId", currentCheckBean.getFunId());
		itemList.put("funName", currentCheckBean.getFunName());
		// If neither radio is checked, checkFlag is left out of the item map.
		if (rbYes.isChecked()) {
			itemList.put("checkFlag", 1);
		}
		if (rdNo.isChecked()) {
			itemList.put("checkFlag", 0);
		}
		// With false, review mode sends stepper minus original, e.g. 5 - 3 = 2; otherwise it sends
		// the stepper value.
		itemList.put("deductScore", getDeductScore(currentCheckBean,false));
		if (photoSelectAdapter.getSelectedPhotos() != null||photoSelectAdapter.getSelectedPhotos().size() !=0) {
			itemList.put("checkPictures", JSON.toJSONString(photoSelectAdapter.getSelectedPhotos()));
		}
		// The comment is read from the field, not from the bean.
		itemList.put("checkComment", etPointsDeduction.getText().toString().trim());
		list.add(itemList);

		paramsParm.put("submitDTOS", list);
		// The last argument is 1 only when finishing a dimension in review mode and 0 otherwise;
		// the presenter passes it back as reviewTime.
		mPresenter.submitDivideItems(JSON.toJSONString(paramsParm), isback,showToast,isThisFinish,isThisFinish&&reviewCheck?1:0);


	}

	/**
	 * In review mode, true returns 0 and false returns stepper minus the original deduction;
	 * outside review mode it returns the stepper value, e.g. 5.
	 */
	private int getDeductScore(DivideItemsBean.ValueBean checkBean,boolean isreviewCheck) {
		int num = minus_add_view.getNumber();
		if (!isreviewCheck) {
			if (reviewCheck) {
				int checkNum = new Double(checkBean.getCheckDeductScoreAgain()).intValue();
				num = num - checkNum;
			}
		}else {
			if (reviewCheck) {
				num=0;
			}
		}
		return num;
	}


	/**
	 * Gives 1, 0, or null when neither radio is checked, and uploadPics blocks an explicit upload
	 * on null.
	 */
	public Integer getCheckFlag() {
		if (rbYes.isChecked()) {
			return 1;
		} else if (rdNo.isChecked()) {
			return 0;
		} else {
			return null;
		}
	}

	@Override
	public void turnsDimensionSuccess(List<TurnsDimensionBean.ValueBean> tabArrayList) {
		if (tabArrayList == null) {
			return;
		}

		valueBeanList.addAll(tabArrayList);
		List<String> tabNameList = mPresenter.getTurnsDimensionList(valueBeanList);

		horizonTabLayout.setTabItemList(tabNameList).setItemClickListener(new TabItemClickListener() {
			@Override
			public void onClick(int position) {
				uploadPics(false,false,false);
				getTabList(valueBeanList.get(position), valueBeanList.get(position).getDimName());
			}
		}).build();
		mPresenter.getCurrentTabState(tvFinishAll,onlyShow,qualityCheckFinish);
		if (tabNameList != null && tabNameList.size() > 0) {
			horizonTabLayout.build();
			getTabList(valueBeanList.get(0), valueBeanList.get(0).getDimName());
		}

	}

	@Override
	public void turnsDimensionFailed() {

	}

	/**
	 * Replaces the list. In review mode the original deduction is kept in checkDeductScoreAgain
	 * (null becomes 0), and any existing review values are copied over the check fields so the
	 * same getters and setters now edit the review.
	 */
	@Override
	public void divideItemsSuccess(List<DivideItemsBean.ValueBean> list) {
		if (onlyShow){
			currentNeedEdit = false;
		}
		currentCheckList.clear();

		if (list != null && list.size() > 0) {
			if (reviewCheck) {
				//已经考核过
				for (DivideItemsBean.ValueBean valueBean : list) {
					valueBean.setCheckDeductScoreAgain(valueBean.getCheckDeductScore() == null ? 0 : valueBean.getCheckDeductScore());
					if (valueBean != null && valueBean.getDoReviewCheck() != null) {
						valueBean.setDoCheck(valueBean.getDoReviewCheck());
						valueBean.setCheckDeductScore(valueBean.getReviewDeductScore() == null ? 0.0 : valueBean.getReviewDeductScore());
						valueBean.setCheckComment(valueBean.getReviewComment());
						valueBean.setCheckPictures(valueBean.getReviewPictures());
					}
				}

			}
			currentCheckList.addAll(list);
			setText(tvAllNumber, String.valueOf(currentCheckList.size()));
			// isUpData is false because the tab click already saved the previous item before the
			// list was replaced.
			setCurrentCheckState(0, false,false);
		} else {
			ToastUtil.show("当前维度无评分数据");
		}

	}

	@Override
	public void divideItemsFailed() {

	}

	@Override
	public void submitDivideItemsFailed(boolean isBack,boolean showToast,boolean isThisFinish) {
		if (isBack) {
			finish();
			return;
		}
		if (showToast) {
			ToastUtil.show("提交失败请重试");
		}


	}

	@Override
	public void submitDivideItemsSuccess(BaseResponseBean responseBean, boolean isBack, boolean showToast,boolean isThisFinish,int reviewTime) {

		if (isBack) {
			finish();
			return;
		}
		if (showToast) {
			ToastUtil.show(responseBean.getMessage());
		}
		if (isThisFinish){
			InsideCheckDialog.showLoading(this, new InsideCheckDialog.CustomConfirmInterface() {
				@Override
				public void confirmCancelButtonClick() {

				}

				@Override
				public void confirmSureButtonClick(String checkName) {
					Map<String, Object> paramsParm = new HashMap<>();
					paramsParm.put("divideTurnsId", rowsBean.getId());
					paramsParm.put("dimId", currentTurnsDimensionBean.getDimId());
					paramsParm.put("checkName", checkName);
					paramsParm.put("checkDate", DateUtil.getDate(new Date()));
					mPresenter.itemsComplete(JSON.toJSONString(paramsParm), false);
				}
			},"");
		}

	}

	@Override
	public void itemsCompleteFailed(boolean isAllFinish) {

	}

	@Override
	public void itemsCompleteSuccess(BaseResponseBean baseResponseBean, boolean isAllFinish) {
		if (baseResponseBean.isState()) {
			//禁止加减分
			currentNeedEdit = false;
			if (isAllFinish) {
				tvFinishAll.setVisibility(View.INVISIBLE);
				ToastUtil.show(baseResponseBean.getMessage());
				finish();
				return;
			}else {
				mPresenter.setTabState(valueBeanList, currentTurnsDimensionBean);
				tv_finish_this.setVisibility(View.INVISIBLE);
				tvUploadScore.setVisibility(View.INVISIBLE);
				minus_add_view.setEnabled(currentNeedEdit);
				etPointsDeduction.setEnabled(currentNeedEdit);
				photoSelectAdapter.setEnableState(currentNeedEdit);
			}

		}
		ToastUtil.show(baseResponseBean.getMessage());

	}

	@Override
	public void downloadFileFailed() {

	}

	@Override
	public void downloadFileSuccess(String msg) {

	}

	@Override
	public void insideSpAppealFailed() {

	}

	@Override
	public void insideSpAppealSuccess(BaseResponseBean msg) {

	}

	/**
	 * The previous item is saved before currentCheckPosition and currentCheckBean change, because
	 * uploadPics reads those fields; saving later would send the new item instead.
	 */
	private void setCurrentCheckState(int positon, boolean isback,boolean isUpData) {
		if (isUpData&&currentNeedEdit) {
			uploadPics(isback,false,false);
		}
		etPointsDeduction.setEnabled(currentNeedEdit);
		minus_add_view.setEnabled(currentNeedEdit);
		tvUploadScore.setVisibility(currentNeedEdit?View.VISIBLE:View.INVISIBLE);
		currentCheckPosition = positon;
		// The counter is 1-based, so index 0 shows 1.
		setText(tvCurNumber, String.valueOf(positon + 1));

		currentCheckBean = currentCheckList.get(currentCheckPosition);
		if (currentCheckBean == null) {
			return;
		}
		if (isZdwg) {
			item_zr_ll.setVisibility(View.GONE);
			item_zr_select_ll.setVisibility(View.VISIBLE);
			setText(zr_wd_tv_again, currentCheckBean.getFunName());
		} else {
			item_zr_ll.setVisibility(View.VISIBLE);
			item_zr_select_ll.setVisibility(View.GONE);
			setText(item_zr_tv, currentCheckBean.getFunName());
		}


		setText(tvCurItemTitle, currentCheckBean.getSn());

		setText(yw_wd_tv, mPresenter.getMoreDataString(currentCheckBean));
		setText(zr_wd_tv, currentCheckBean.getSampling());
		setText(jc_wd_tv, currentCheckBean.getFullMarks());
		setText(item_pf_tv, currentCheckBean.getStandardsOfGrading());
		setText(item_dc_tv, mPresenter.getBillType(billType, currentCheckBean.getSurveyMethod()));
		setText(item_bz_tv, currentCheckBean.getRemark());
		// The setting score is truncated, e.g. 10.5 becomes 10, and becomes the stepper's maximum.
		if (currentCheckBean.getSettingScore()!=null) {
			int scoreNum = new Double(currentCheckBean.getSettingScore()).intValue();
			setText(score, String.valueOf(scoreNum));
			minus_add_view.setMaxPoint(scoreNum);
		}


		if (StringUtil.isEmpty(currentCheckBean.getCheckComment())) {
			etPointsDeduction.setText("");
		} else {
			etPointsDeduction.setText(currentCheckBean.getCheckComment());
		}
		if (currentCheckBean.getCheckDeductScore()!=null) {
			int checkDeductScore = new Double(currentCheckBean.getCheckDeductScore()).intValue();
			// Review mode shows original plus review delta, e.g. 3 + 2 = 5, which is the inverse
			// of the 5 - 3 stored by the stepper listener.
			if (reviewCheck) {
				checkDeductScore = new Double(currentCheckBean.getCheckDeductScoreAgain()).intValue();
				int reviewdeductscore = 0;
				if (currentCheckBean.getReviewDeductScore() != null) {
					reviewdeductscore = new Double(currentCheckBean.getReviewDeductScore()).intValue();
				}
				minus_add_view.setNumberes(checkDeductScore + reviewdeductscore);
			} else {

				minus_add_view.setNumberes(checkDeductScore);
			}

		}else{
			minus_add_view.setNumberes(0);
		}



		photoSelectAdapter.setEnableState(currentNeedEdit);
		// Clearing keeps one item's photos from showing on the next.
		photoSelectAdapter.clearData();
		setZjCheck(currentCheckBean.getDoCheck());
		String picString = currentCheckBean.getCheckPictures();

		// Strings shorter than 3 characters, such as "[]", are skipped; longer ones are parsed by
		// Gson into a CheckBillPicBean list.
		if (!StringUtil.isEmpty(picString)&&picString.length()>=3) {
			Type type = new TypeToken<List<CheckBillPicBean>>() {
			}.getType();
			ArrayList<CheckBillPicBean> picBeanList = HttpUtilApp.getGson().fromJson(picString, type);
			photoSelectAdapter.addPhotos(picBeanList);
			photoSelectAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onDestroy() {
		// Nulling the lists after clearing makes upload callbacks that arrive later stop at their
		// null check.
		valueBeanList.clear();
		valueBeanList = null;
		currentCheckList.clear();
		currentCheckList = null;
		unbinder.unbind();
		super.onDestroy();
	}

}
