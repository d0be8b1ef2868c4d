/*
 * Plays one audio file at a time from a file path through a single MediaPlayer that is shared by
 * every instance of the service. Clients bind to the service, get the instance through
 * MediaBinder, and then call the playback methods, which pass straight through to the player.
 * setMediaplayPath toggles the sound: it either starts a new path or stops the one that is already
 * playing. onDestroy resets the shared player and clears the remembered path.
 */
package com.e3s3.smarttourismjt.android.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

public class MediaService extends Service {
	/**
	 * Static, so the player and its state outlive any one service instance; onDestroy resets it
	 * rather than releasing it, so later instances can reuse it.
	 */
	private static MediaPlayer mediaPlayer  = new MediaPlayer();
	private MediaBinder mediaBinder = new MediaBinder();
	/**
	 * Path of the file that is playing, or the empty string once playback has been stopped through
	 * setMediaplayPath or onDestroy.
	 */
	private String mFilepath;
	private boolean isServiceStarted = false; 
	public class MediaBinder extends Binder {
		public MediaService getMediaService() {
			return MediaService.this;
		}
	}

	public void onStart(Intent intent, int startId) {
		isServiceStarted = true;
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		isServiceStarted = false;
		mediaPlayer.reset();
		mFilepath = "";
		super.onDestroy();
	}

	public IBinder onBind(Intent intent) {
		return mediaBinder;
	}
	/**
	 * 判断是播放还是停止播放 true 正在播放
	 * 
	 * @return
	 */
	public boolean isMediaPlaying() {
		return mediaPlayer.isPlaying();
	}

	/**
	 * 设置播放的音频路径
	 * 
	 * @param sdCardFilePath
	 *            音频文件路径
	 * @return 是否设置播放成功 true：播放成功 false：
	 */
	public boolean setMediaplayPath(String sdCardFilePath) {
		boolean isPlaying = false;
		// Toggle case: setting the same path while it plays stops it, clears mFilepath and returns
		// false. For example, if "a.mp3" is playing, calling with "a.mp3" stops it, and calling
		// again starts it afresh through the else branch.
		if (sdCardFilePath.equals(mFilepath)&&mediaPlayer.isPlaying()) {
			//同一路径正在播放时再次设置则停止播放
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
				mFilepath="";
			}
		}else{
			// Any other path, or the same path while not playing, is played from the start.
			// prepare() is synchronous, so this call blocks until the file is ready. If any of the
			// caught exceptions is thrown, the method returns false and mFilepath keeps its
			// previous value.
			mediaPlayer.stop();
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(sdCardFilePath);
				mediaPlayer.prepare();
				mediaPlayer.start();
				mFilepath = sdCardFilePath;
				isPlaying = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isPlaying;
	}
	
	public void stopPlaying(){
		mediaPlayer.stop();
	}
	public void startPlaying(){
		mediaPlayer.start();
	}
	public void pausePlaying(){
		mediaPlayer.pause();
	}
	public long getDuration(){
		return mediaPlayer.getDuration();
	}
	/**
	 * 设置播放开始位置（毫秒为单位）
	 * @param milliseconds
	 */
	public void setCurPlayPos(int milliseconds){
		mediaPlayer.seekTo(milliseconds);
	}
	/**
	 * 设置监听播放完毕事件
	 * @param listener
	 */
	public void setMediaPlayCompletionListeners(OnCompletionListener listener){
		mediaPlayer.setOnCompletionListener(listener);
	}
	
	public void setLooping(boolean isLooping) {
		mediaPlayer.setLooping(isLooping);
	}
	
	public boolean isServiceStarted() {
		return isServiceStarted;
	}

}
