package com.peltelor.highup.utils.up;

import android.content.Context;

import com.peltelor.highup.HUApp;

import java.io.File;
import java.io.IOException;

/**
 * Description: 上传时将文件转移到临时路径 Function List:
 * 1.临时路径转移 2.删除临时文件
 */
public class TempDirUtil {
	/**
	 * Description: 删除临时路径下的文件夹
	 * 
	 * @param context
	 *            上下文
	 * @param currentTime
	 *            临时路径
	 */
	public static void delPath(Context context, String currentTime) {
		String mBasePath = context.getApplicationInfo().dataDir + "/sendbox/"
				+ currentTime;
		try {
			FileUtils.deleteDirectory(new File(mBasePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Description: 创建临时路径
	 * 
	 * @param currentTime
	 *            临时目录名
	 * @param path
	 *            原路径
	 * @return String 临时路径，http路径原样返回，复制失败返回null
	 */
	public static String changePath(String currentTime, String path) {
		if (path.startsWith("http://")) {
			return path;
		} else if (path.startsWith("file://")) {
			path = path.substring(7);
		}
		String mBasePath = HUApp.getApp().getApplicationInfo().dataDir
				+ "/sendbox/" + currentTime + "/" + System.currentTimeMillis();
		File targetFile = new File(mBasePath);
		try {
			FileUtils.touch(targetFile);// 生成文件夹位置
			FileUtils.copyFile(new File(path), targetFile);// 复制到新的目录下
		} catch (IOException e) {
			return null;
		}
		return mBasePath;
	}
}
