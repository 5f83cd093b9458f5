/*
 * Uploads one file or a list of files off the main thread and reports the result to an
 * OnUpFileListener; a non-empty url selects single-file mode. Each source is first copied by
 * TempDirUtil.changePath into its own sendbox directory, the copies go to SendService, and those
 * directories are deleted afterwards.
 */
package com.peltelor.highup.utils.up;

import android.os.AsyncTask;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.service.SendService;
import com.peltelor.highup.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 异步上传文件
 * Function List: 1.异步上传单个文件 2.异步上传多个文件
 * 
 */
public class UpImgAsyn extends AsyncTask<Void, Void, List<String>> {
	private String url;
	/**
	 * Written by doInBackground in single-file mode and read by onPostExecute; empty or null there
	 * means failure.
	 */
	private String filePath;
	private List<String> urls;
	private OnUpFileListener listener;
	/**
	 * Directory names made by changeTempDir, kept so every one can be deleted after the upload.
	 */
	private List<String> tempDirs = new ArrayList<String>();

	/**
	 * 上传单个文件
	 * 
	 * @param url
	 *            要上传的文件
	 */
	public UpImgAsyn(String url) {
		super();
		this.url = url;
	}

	/**
	 * 上传多个文件
	 * 
	 * @param urls
	 *            文件组
	 */
	public UpImgAsyn(List<String> urls) {
		super();
		this.urls = urls;
	}

	@Override
	protected List<String> doInBackground(Void... params) {
		// Names the one temp directory used in single-file mode; delPath removes it whole.
		String currentTime = System.currentTimeMillis() + "";
		List<String> mList = null;

		if (!StringUtil.isEmpty(url)) {
			String tempPath = TempDirUtil.changePath(currentTime, url);
			filePath = SendService.getInstance().uploadFile(tempPath);
			// 删除临时路径下的文件
			TempDirUtil.delPath(HUApp.getApp(), currentTime);
		} else {
			// 将文件全部移动到临时目录下
			mList = changeTempDir(urls);
			// 上传图片
			SendService.getInstance().uploadPic2Url(mList);
			// 删除临时路径下的文件
			for (String tempDir : tempDirs) {
				TempDirUtil.delPath(HUApp.getApp(), tempDir);
			}
		}
		return mList;
	}

	/**
	 * @Description: 将文件内容转移到临时目录下
	 * @param mList
	 *            原路径组
	 * @return List<String> 改变文件存储路径后的路径组
	 */
	private List<String> changeTempDir(List<String> mList) {
		List<String> mNewList = new ArrayList<String>();
		for (int i = 0; i < mList.size(); i++) {
			// Millisecond time plus index, such as <time>_0 and <time>_1, so two files copied in
			// the same millisecond still get separate directories.
			String tempDir = System.currentTimeMillis() + "_" + i;
			tempDirs.add(tempDir);
			// A failed copy puts null at index i, so positions still line up with the source list.
			mNewList.add(i, TempDirUtil.changePath(tempDir, mList.get(i)));
		}
		return mNewList;
	}

	@Override
	protected void onPostExecute(List<String> result) {
		super.onPostExecute(result);
		if (!StringUtil.isEmpty(url)) {
			List<String> filePathList = new ArrayList<String>();
			if (!StringUtil.isEmpty(filePath)) {
				filePathList.add(filePath);
				if (listener != null) {
					listener.OnSuccess(filePathList);
				}
			} else if (listener != null) {
				listener.OnFaile();
			}
		} else if (result == null) {
			if (listener != null) {
				listener.OnFaile();
			}
		// A failed upload leaves its local temp path (…/sendbox/…) in the list instead of a URL.
		} else if (result.toString().contains("/sendbox/")) {
			if (listener != null) {
				listener.OnFaile();
			}
		} else if (listener != null) {
			listener.OnSuccess(result);
		}

	}

	/**
	 * 上传文件监听
	 */
	public interface OnUpFileListener {
		void OnSuccess(List<String> filePath);

		void OnFaile();
	}

	public void setOnUpFileListener(OnUpFileListener listener) {
		this.listener = listener;
	}
}
