/*
 * Holds every game sound as a public `Music` field on an eagerly created singleton.
 * `load_game_sound` sets the asset base path to `mfx/` and then loads seven clips through the
 * activity's engine music manager, so the activity and engine must exist first. Some clips get
 * looping or volume settings as they load.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	

    // -------------------------------------------------------------------------------
    // CLASS VARIABLES
    // -------------------------------------------------------------------------------

   
	public Music theme_music;
	public Music next;
	public Music click_option_sound;
	public Music camera_sound;
	public Music eat_sound;
	public Music waterSound;
	public Music sugerSound;
	
	 /**
	  * Created when the class loads, so `getInstance` never returns null.
	  */
	 private static SoundClass instance = new SoundClass();

	  public static SoundClass getInstance() {
	    return instance;
	  }

	  public ResourceManager getResourceManger() {
	    return ResourceManager.getInstance();

	  }

	

	 /**
	  * A failed load jumps straight to the catch, so every clip after the failing one is skipped
	  * and keeps its earlier value, which is null on the first call. The error is only logged, so
	  * callers must be ready for null fields.
	  */
	 public void load_game_sound(){
		  MusicFactory.setAssetBasePath("mfx/");
		  try {
			  theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "themeSound.ogg");
			  // The theme plays on repeat at 0.7 volume; `sugerSound` below also loops, while the
			  // other clips play once per start.
			  theme_music.setLooping(true);
			  theme_music.setVolume(0.7f);
			  
			  next = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "ting.ogg");
			  
			  click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "click.mp3");
			  
			  camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "img_cap_sound.mp3");
			  
			  eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "eat.ogg");
			  
			  
			  waterSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "waterDrops.mp3");
			  waterSound.setVolume(5.0f);
			  
			  sugerSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "suger.ogg");
			  sugerSound.setVolume(1.5f);
			  sugerSound.setLooping(true);
			  		  
		  } catch (final IOException e) {
		   Debug.e(e);
		  }     
		 
	 }
}
