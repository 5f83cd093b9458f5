/*
 * Screen for writing a review of one ordered product. The product comes from a Parcelable
 * MyOrderBean in the starting intent. Submitting checks the text (and the star score on a first
 * review). When images were picked, they are uploaded with UpImgAsyn first, and the returned
 * strings go in a JSON array. The review is then sent through ReqProcessor as either CommentOrder
 * or CommentOrderAgain. A success with request code 126 sets result 111 and finishes the activity.
 */
package com.peltelor.highup.ui.myorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.b.b_2;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.service.SendService;
import com.peltelor.highup.ui.myorder.adapter.CommentAdapter;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.up.UpImgAsyn;
import com.peltelor.highup.view.StarsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 名称:评论界面
 */
public class CommentAct extends BaseAct implements CommentAdapter.OnClickDelListener,UpImgAsyn.OnUpFileListener
{
	@Bind(R.id.m_iv_left)
	ImageView mIvLeft;
	@Bind(R.id.m_tv_title)
	TextView mTvTitle;
	@Bind(R.id.m_iv_shop_ic)
	ImageView mIvShopIc;
	@Bind(R.id.m_tv_shop_name)
	TextView mTvShopName;
	@Bind(R.id.m_tv_type)
	TextView mTvType;
	@Bind(R.id.m_tv_price)
	TextView mTvPrice;
	@Bind(R.id.m_tv_number)
	TextView mTvNumber;
	@Bind(R.id.m_tv_yunfei)
	TextView mTvYunfei;
	@Bind(R.id.m_tv_textnumber)
	TextView mTvTextNumber;
	@Bind(R.id.m_stars)
	StarsView mStars;
	@Bind(R.id.m_et_comment)
	EditText mEtComment;
	@Bind(R.id.m_rl_photo)
	RelativeLayout mRlPhoto;
	
	@Bind(R.id.m_rl_stars)
	RelativeLayout mRlStars;
	
	private String orderid;
	private String productid;
	private MyOrderBean bean;
	/**
	 * Items picked in the image grid. Only their path field is read for upload, and the list stays
	 * null until the first pick.
	 */
	private List<b_2> ImageList;
	@Bind(R.id.m_recy_view)
	RecyclerView mRecyView;
	private CommentAdapter adapter;
	/**
	 * Scratch list of upload paths, refilled on each submit.
	 */
	private List<String> PathList;
	@Bind(R.id.m_cb_niming)
	CheckBox mCbNiming;
	private String Comment;
	
	/**
	 * The bean is optional, but without it setData never runs and orderid and productid stay null.
	 * The activity is started for result 1018, which BuyStateFra handles by reloading.
	 */
	public static void startAct(Activity act,MyOrderBean bean,boolean isFirst)
	{
		Intent intent = new Intent(act,CommentAct.class);
		if (bean!=null)
		{
			intent.putExtra("orderbean",bean);
		}
		intent.putExtra("isFirst",isFirst);
		act.startActivityForResult(intent,1018);
	}
	@Override
	protected int getLayoutId()
	{
		return R.layout.act_mine_comment;
	}
	/**
	 * True for a first review. False hides the stars and the anonymous checkbox and switches
	 * submission to CommentOrderAgain, which sends no score or anonymity flag.
	 */
	private boolean isFirst = true;
	public static final int REQUEST_PICLIST = 10087;
	@Override
	protected void initView()
	{
		SendService.initialize(this);
		
		ImagePicker picker=ImagePicker.a();
		picker.a(new ImgUtil());
		picker.c(true);
		picker.a(true);
		picker.b(false);
		picker.d(true);
		picker.a(3);
		
		setVisible(mIvLeft,View.VISIBLE);
		mTvTitle.setText("评价");
		
		//订单的bean，用于显示商品数据并提交评论
		if (getIntent().hasExtra("orderbean"))
		{
			bean = getIntent().getParcelableExtra("orderbean");
			setData(bean);
		}
		if (getIntent().hasExtra("isFirst"))
		{
			isFirst = getIntent().getBooleanExtra("isFirst",false);
		}
		if (!isFirst)
		{
			mRlStars.setVisibility(View.GONE);
			mCbNiming.setVisibility(View.GONE);
		}
		PathList = new ArrayList<>();
		RecyViewHelper.instance().setGyHorizontal(this,mRecyView);
		adapter = new CommentAdapter(this);
		adapter.OnClickDelListener(this);
		mRecyView.setAdapter(adapter);
	}
	
	
	
	public void setData(MyOrderBean bean)
	{
		ImgUtil.instance().load(this,bean.getProductimg(),mIvShopIc, 124,124);
		mTvShopName.setText(bean.getProductname());
		// The price goes through str2Double before display, so a string such as "12" shows as
		// "12.0".
		mTvPrice.setText(""+UIUtil.str2Double(bean.getOriginalprice()));
		mTvNumber.setText("x"+bean.getNumber());
		List<?> valuelist = bean.getValuelist();
		if (!UIUtil.isEmpty(valuelist))
		{
			StringBuffer mBuffer = new StringBuffer();
			// Each value is followed by a space; values "Red" and "L" give "型号 :Red L ".
			for (int i = 0; i < valuelist.size(); i++)
			{
				mBuffer.append(valuelist.get(i).toString()+" ");
			}
			mTvType.setText("型号 :"+mBuffer);
		}else
		{
			mTvType.setVisibility(View.GONE);
		}
		Double tranPrice = UIUtil.str2Double(bean.getFreight());
		// A freight of zero or less shows the free-shipping text.
		mTvYunfei.setText(tranPrice>0?"运费 :"+tranPrice:"免运费");
		//记录
		orderid = bean.getOrderid();
		productid = bean.getProductid();
	}
	
	@OnTextChanged(R.id.m_et_comment)
	public void ZhChanged(Editable s)
	{
		if (s.length() != 0)
		{
			setMargins(mRlPhoto,0,16,0,0);
		}
		// The counter shows how many of 80 characters remain; 25 typed characters show "55".
		int remaining = 80 - s.length();
		mTvTextNumber.setText(""+remaining);
	}
	
	
	
	@Override
	public void OnSuccess(int requestCode, Object data)
	{
		switch (requestCode)
		{
			case 126:
				UIUtil.showToast("评论成功!");
				setResult(111);
				finish();
				break;
		}
	}
	
	/**
	 * The progress cover is dismissed for every error, but only error 1204 shows a message.
	 */
	@Override
	public void OnFailed(int requestCode, int errorCode)
	{
		dismiss();
		switch (errorCode)
		{
			case 1204:
				UIUtil.showToast("重复操作!");
				break;
		}
	}
	
	@OnClick({R.id.m_iv_left,R.id.m_tv_addpiv,R.id.m_tv_comment,R.id.m_rl_etbg})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.m_iv_left:
				finish();
				break;
			case R.id.m_rl_etbg:
				mEtComment.requestFocus();
				UIUtil.showSoftinput(mEtComment);
				break;
			case R.id.m_tv_addpiv:
				// The picker opens only while no image is shown, so images can be picked in one
				// batch only.
				if ((adapter != null ? adapter.getItemCount() : 0) == 0)
				{
					startActivityForResult(new Intent(this,ImageGridActivity.class),REQUEST_PICLIST);
				}
				break;
			case R.id.m_tv_comment:
				Comment = mEtComment.getText().toString();
				// Checks run in order: empty text first, then a missing star score on a first
				// review. Each failed check stops with a message.
				if (Comment.length() == 0)
				{
					UIUtil.showToast("您还没输入评价内容");
					break;
				}
				if (isFirst && mStars.getNumber() == 0)
				{
					UIUtil.showToast("您还没评分哦!");
					break;
				}
				if (ImageList!=null && ImageList.size()!=0)//如果有图片
				{
					show();
					// Clearing first keeps a second submit from uploading the same paths twice.
					// Sending then continues in OnSuccess(List) once the upload finishes.
					PathList.clear();
					for (int i = 0; i < ImageList.size(); i++)
					{
						PathList.add(ImageList.get(i).path);
					}
					UpImgAsyn upImgAsyn = new UpImgAsyn(PathList);
					upImgAsyn.setOnUpFileListener(this);
					upImgAsyn.execute();
				}else
				{
					show();
					if (isFirst)
					{
						// With no images, the image argument is null and the checked checkbox is
						// sent as 1.
						ReqProcessor.instance().CommentOrder(Comment,mStars.getNumber(),orderid,productid,null,mCbNiming.isChecked()?1:0,this);
					}else
					{
						ReqProcessor.instance().CommentOrderAgain(Comment,orderid,productid,null,this);
					}
				}
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only result code 1004 is handled. A null intent or a different request code shows the
		// no-data message.
		if (resultCode == 1004 )
		{
			if (data!=null && requestCode == REQUEST_PICLIST)
			{
				ImageList = (ArrayList<b_2>) data.getSerializableExtra("extra_result_items");
				setMargins(mRlPhoto,0,16,0,0);
				adapter.addMoreDatas(ImageList);
				adapter.notifyDataSetChanged();
			}else
			{
				UIUtil.showToast("没有数据");
			}
		}
	}
	/**
	 * Margins change only when the view's layout params support them, and requestLayout makes the
	 * change take effect.
	 */
	public  void setMargins (View v, int l, int t, int r, int b)
	{
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
		{
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}
	
	@Override
	public void OnClickDel(b_2 item)
	{
		// Removing from both the adapter and ImageList keeps the uploaded images the same as the
		// ones shown.
		adapter.remove(item);
		ImageList.remove(item);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Upload finished: the returned strings are put into a JSON array in order. The same form data
	 * is then sent as on the no-image path.
	 */
	@Override
	public void OnSuccess(List<String> images)
	{
		dismiss();
		JSONArray JsonImages = new JSONArray();
		for (int i = 0; i < images.size(); i++)
		{
			JsonImages.put(images.get(i));
		}
		if (isFirst)
		{
			show();
			ReqProcessor.instance()
					.CommentOrder(Comment,mStars.getNumber(),
							orderid,productid,JsonImages,mCbNiming.isChecked()?1:0,this);
		}else
		{
			show();
			ReqProcessor.instance()
					.CommentOrderAgain(Comment,orderid,productid,JsonImages,this);
		}
	}
	
	
	@Override
	public void OnFaile()
	{
		dismiss();
	}
}
