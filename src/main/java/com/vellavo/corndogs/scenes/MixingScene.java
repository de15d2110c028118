/*
 * Builds and runs a drag-and-drop mixing step on a 480 by 800 scene. Ingredient sprites slide in
 * from the left one at a time, in the order flour, sugar, water, butter, egg, spoon; dragging each
 * one down past a height threshold plays its pour or drop animation and brings in the next.
 * Stirring with the spoon raises mixAmount and lowers restAmount, which fade the ingredient layers
 * out and four stacked mixture layers in, and saves both values to the activity's editor. Once
 * mixAmount passes 1.0, a pulsing arrow becomes touchable and hands off to SceneManager, while a
 * separate quit dialog, built hidden at scale 0, is shown by appearDialog and dismissed by its no
 * button. createMixingScene must run before getInstance or appearDialog is used, since it sets the
 * static instance and builds every sprite.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene extends Scene
{ 
	/**
	 * Set by createMixingScene and null until that runs.
	 */
	static MixingScene instance;
	AnimatedSprite spoons, bowl, flourPacket, flourAnim, flourInplate, butterPacket, egg, sugerBottle, sugerInPlate, sugerAnim;
	AnimatedSprite waterJug, waterInPlate, nextArrow, mixture1, mixture2, mixture3, mixture4;
	private TextureRegion bgRegion;
	Sprite Bg;
	int index;
	TiledTextureRegion mixingRegion;
	/**
	 * mixAmount starts at 0.1 and restAmount at 1, and each counted spoon move shifts them by
	 * 0.005: after n moves mixAmount is 0.1 + 0.005n and restAmount is 1 - 0.005n.
	 */
	float mixAmount = 0.1f;
	float restAmount = 1f;
	AnimatedSprite dialog, transImg, yesButton, noButton;
	TiledTextureRegion dialogueRegion;

	public void createMixingScene()
	{
		ResourceManager.getInstance().activity.admobInterstial();
		// Every game sprite below takes its frames from this one region, and the frame indexes
		// they use run from 0 to 28.
		this.mixingRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/streeFood/scene_Mixing/", "mixingScene_tp.xml",new int[] {0},29);
		// Touch areas are checked front to back, so where areas overlap the front one handles the
		// touch first.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] {0}, 5);
		instance = this;
		// Children are attached in this call order, which sets draw order: later sprites draw over
		// earlier ones. So the mixture layers sit above the ingredients, the spoon above the
		// mixture, and the dialog overlay above everything.
		Bg();
		bowl();
		flourItems();
		SugerItems();
		waterAnim();
		ButterItems();
		EggItems();
		mixture();
		Spoons();
		nextArrow();
		dialog();
	}

	public static MixingScene getInstance()
	{        
		return instance; 
	}

	private void Bg() 
	{
		bgRegion = ResourceManager.getInstance().getSimpleRegion(484, 801,"gfx/streeFood/scene_Mixing/bg.png");
		// Drawn over the full 480 by 800 scene as the bottom layer.
		Bg = new Sprite(0, 0, 480, 800,bgRegion,ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}

	private void bowl()
	{
		bowl = new AnimatedSprite(40, 360, 400, 370, mixingRegion, ResMgr().vbom);
		attachChild(bowl);    
		// A single-frame animation pins the sprite to frame 0, and the same pattern below fixes
		// other sprites on one frame.
		bowl.animate(new long[]{10}, new int[]{0});
	}

	/**
	 * Flour is the only ingredient whose slide-in is started at build time, and finishing its pour
	 * starts the sugar's slide-in.
	 */
	private void flourItems()
	{
		//flour
		flourPacket = new AnimatedSprite(-200, 100, 163, 196, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					// Keeps the packet centred under the finger while it is dragged.
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);
					// Once the finger passes y 180 the pour starts. Unregistering first stops
					// later move events from restarting it.
					if(e.getY() > 180)
					{
						unregisterTouchArea(flourPacket);
						// Snaps to a fixed tipping spot above the bowl, whatever the finger
						// position.
						flourPacket.setPosition(270, 180);
						flourPacket.registerEntityModifier(new RotationModifier(0.5f, 0.0f, -110.0f,new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
							{
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
							{
								// After the 0.5 s tilt to -110 degrees, frames 9 to 12 loop at 100
								// ms each as the falling flour while the flour in the bowl fades
								// in over 3 s.
								flourAnim.setVisible(true);
								flourAnim.animate(new long[]{100,100,100,100}, new int[]{9, 10, 11, 12});
								flourInplate.registerEntityModifier(new AlphaModifier(3f,0.0f,1,new IEntityModifierListener()
								{
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
									{
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
									{
										// When the fade ends the stream is hidden and the packet
										// slides off past the right edge to x 810. After a one
										// second wait the sugar bottle bounces in from x -200 to
										// 200.
										flourAnim.setVisible(false);
										flourPacket.registerEntityModifier(new MoveXModifier(0.5f, flourPacket.getX(), 810));
										sugerBottle.registerEntityModifier(new SequenceEntityModifier(
												new DelayModifier(1),
												new MoveXModifier(0.5f, -200, 200, EaseBounceOut.getInstance())));
									}
								}));
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(flourPacket);
		registerTouchArea(flourPacket);
		flourPacket.animate(new long[]{10}, new int[]{8});
		// Starts the whole chain: one second after the scene is built, the packet bounces in from
		// x -200 to x 200.
		flourPacket.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1),
				new MoveXModifier(0.5f, -200, 200, EaseBounceOut.getInstance())));
		//flour anim
		flourAnim = new AnimatedSprite(170, 330, 163, 196, mixingRegion, ResMgr().vbom);
		attachChild(flourAnim);
		flourAnim.setVisible(false);
		//flour
		flourInplate = new AnimatedSprite(100, 400, 292, 292, mixingRegion, ResMgr().vbom);
		attachChild(flourInplate);   
		flourInplate.animate(new long[]{10}, new int[]{13});
		// Fading from 1 to 0 over a millisecond makes the bowl flour invisible almost at once,
		// ready for its 3 s fade-in when poured; sugar and water use the same step.
		flourInplate.registerEntityModifier(new AlphaModifier(0.001f, 1, 0));
	}

	private void SugerItems() 
	{
		sugerBottle = new AnimatedSprite(-200, 100, 66, 116, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					// The bottle's x stays at 200, so only vertical dragging moves it; pouring
					// starts past y 200.
					this.setPosition(200, e.getY() - this.getHeight() / 2);
					if(e.getY() > 200)
					{
						unregisterTouchArea(sugerBottle);
						sugerBottle.setPosition(200, 210);
						sugerBottle.registerEntityModifier(new RotationModifier(0.5f, 0.0f,-180.0f,new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
							{
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
							{
								// Upside down after the 0.5 s half turn, the bottle shakes through
								// looping 20 pixel up and down moves of 0.1 s each, while frames
								// 22 and 23 show the falling sugar.
								sugerBottle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
										new MoveYModifier(0.1f, 210, 230),
										new MoveYModifier(0.1f, 230, 210))));
								sugerAnim.setVisible(true);
								sugerAnim.animate(new long[]{100,100}, new int[]{22, 23});
								sugerInPlate.registerEntityModifier(new AlphaModifier(3f,0.0f,1,new IEntityModifierListener()
								{
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
									{
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
									{
										sugerAnim.setVisible(false);
										// The bottle leaves to the right and the water jug bounces
										// in to x 100 after one second.
										sugerBottle.registerEntityModifier(new MoveXModifier(0.5f, sugerBottle.getX(), 810));
										waterJug.registerEntityModifier(new SequenceEntityModifier(
												new DelayModifier(1),
												new MoveXModifier(0.5f, -200, 100, EaseBounceOut.getInstance())));
									}
								}));
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(sugerBottle);
		registerTouchArea(sugerBottle);
		sugerBottle.animate(new long[]{10}, new int[]{21});
		//suger anim
		sugerAnim = new AnimatedSprite(200, 330, 68, 128, mixingRegion, ResMgr().vbom);
		attachChild(sugerAnim);
		sugerAnim.setVisible(false);
		//suger inside bowl
		sugerInPlate = new AnimatedSprite(150, 430, 192, 192, mixingRegion, ResMgr().vbom);
		attachChild(sugerInPlate);   
		sugerInPlate.animate(new long[]{10}, new int[]{24});
		sugerInPlate.registerEntityModifier(new AlphaModifier(0.001f, 1, 0));
	}

	private void waterAnim() 
	{
		waterInPlate = new AnimatedSprite(100, 360, 292, 332, mixingRegion, ResMgr().vbom);
		attachChild(waterInPlate);   
		waterInPlate.animate(new long[]{10}, new int[]{25});
		waterInPlate.registerEntityModifier(new AlphaModifier(0.001f, 1, 0));

		// Placed at x -400, but its slide-in later starts from x -200.
		waterJug = new AnimatedSprite(-400, 30, 314, 291, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					// The jug's x is held at 120 during the drag.
					this.setPosition(120, e.getY() - this.getHeight() / 2);
					// Pouring needs y past 450. Frames 27 and 28 then loop as the pour while the
					// water layer fades in over 3 s, after which the jug leaves and the butter
					// bounces in to x 180.
					if(e.getY() > 450)
					{
						unregisterTouchArea(waterJug);
						waterJug.animate(new long[]{100,100}, new int[]{27, 28});
						waterInPlate.registerEntityModifier(new AlphaModifier(3f,0.0f,1,new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
							{
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
							{
								waterJug.registerEntityModifier(new MoveXModifier(0.5f, waterJug.getX(), 810));
								butterPacket.registerEntityModifier(new SequenceEntityModifier(
										new DelayModifier(1),
										new MoveXModifier(0.5f, -200, 180, EaseBounceOut.getInstance())));
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(waterJug);
		registerTouchArea(waterJug);
		waterJug.animate(new long[]{10},new int[]{26});
	}

	private void ButterItems()
	{
		butterPacket = new AnimatedSprite(-200, 100, 129, 73, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					this.setPosition(200, e.getY() - this.getHeight() / 2);
					// Past y 450 the butter plays frames 2, 3 and 4 once, 250 ms each, and stays
					// in the bowl. The egg's slide-in waits two seconds before starting.
					if(e.getY() > 450)
					{
						unregisterTouchArea(butterPacket);
						butterPacket.animate(new long[]{250, 250, 250}, new int[]{2, 3, 4}, false);
						egg.registerEntityModifier(new SequenceEntityModifier(
								new DelayModifier(2),
								new MoveXModifier(0.5f, -200, 180, EaseBounceOut.getInstance())));
					}
				}
				return true;
			}
		};
		attachChild(butterPacket);
		registerTouchArea(butterPacket);
		butterPacket.animate(new long[]{10},new int[]{1});
	}

	private void EggItems() 
	{
		egg = new AnimatedSprite(-200, 100, 129, 127, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					this.setPosition(200, e.getY() - this.getHeight() / 2);
					// Past y 500 the egg plays frames 6 and 7 once and stays put, and the spoon
					// bounces in to x 200 after a two second wait.
					if(e.getY() > 500)
					{
						unregisterTouchArea(egg);
						egg.animate(new long[]{250, 250}, new int[]{6, 7}, false);
						spoons.registerEntityModifier(new SequenceEntityModifier(
								new DelayModifier(2),
								new MoveXModifier(0.5f, -200, 200, EaseBounceOut.getInstance())));
					}
				}
				return true;
			}
		};
		attachChild(egg);
		registerTouchArea(egg);
		egg.animate(new long[]{10},new int[]{5});
	}

	private void Spoons() 
	{
		spoons = new AnimatedSprite(-200, 100, 140, 244, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionMove()) 
				{
					// The spoon follows the finger freely on both axes.
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);

					// Only moves with the finger below y 400 count as stirring. From the start
					// values, mixAmount passes 0.3 after about 41 moves, 0.6 after about 101, 0.8
					// after about 141 and 1.0 after about 181.
					if(e.getY() > 400)
					{
						mixAmount += 0.005f;
						restAmount -= 0.005f;

						//save value
						ResourceManager.getInstance().activity.getEditor().putFloat("value", mixAmount);
						ResourceManager.getInstance().activity.getEditor().commit();
						//save rest value
						ResourceManager.getInstance().activity.getEditor().putFloat("restValue", restAmount);
						ResourceManager.getInstance().activity.getEditor().commit();
						// Frame 20 is the stirring pose and frame 19 the idle one.
						this.animate(new long[]{200}, new int[]{20});
						// The current mixture layer takes its alpha from mixAmount and gets an
						// endless one-second full turn, so it spins while stirring.
						mixture1.setAlpha(mixAmount);
						mixture1.registerEntityModifier(new LoopEntityModifier(
								new RotationModifier(1f, 0,360)));
						mixture1.animate(new long[]{500}, new int[]{14});
						// The bowl layers, butter and egg fade as restAmount drops; after about
						// 181 moves they sit near 0.095 alpha.
						flourInplate.setAlpha(restAmount);
						sugerInPlate.setAlpha(restAmount);
						waterInPlate.setAlpha(restAmount);
						butterPacket.setAlpha(restAmount);
						egg.setAlpha(restAmount);
						
						// Each threshold hides the previous layer and shows the next with frames
						// 15, 16 and 17. The checks are cumulative, so at mixAmount 0.9 all three
						// blocks run on each move and only mixture4 stays visible.
						if(mixAmount > .3f)
						{
							mixture1.setVisible(false);
							mixture2.setAlpha(mixAmount);
							mixture2.registerEntityModifier(new LoopEntityModifier(
									new RotationModifier(1f, 0,360)));
							mixture2.animate(new long[]{500}, new int[]{15});
						}
						if(mixAmount > .6f)
						{
							mixture2.setVisible(false);
							mixture3.setAlpha(mixAmount);
							mixture3.registerEntityModifier(new LoopEntityModifier(
									new RotationModifier(1f, 0,360)));
							mixture3.animate(new long[]{500}, new int[]{16});
						}
						if(mixAmount > .8f)
						{
							mixture3.setVisible(false);
							mixture4.setAlpha(mixAmount);
							mixture4.registerEntityModifier(new LoopEntityModifier(
									new RotationModifier(1f, 0,360)));
							mixture4.animate(new long[]{500}, new int[]{17});
						}
						// Past 1.0 the final layer becomes fully opaque and stops spinning, the
						// spoon stops taking touches, and the next arrow is shown and made
						// touchable.
						if(mixAmount > 1.0f)
						{
							mixture4.setAlpha(1);
							mixture4.clearEntityModifiers();
							mixture4.animate(new long[]{500}, new int[]{17});
							unregisterTouchArea(spoons);
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);
						}
					}
					// Lifting above y 400 returns the spoon to frame 19 and clears every mixture
					// layer's modifiers, which stops the spinning. At exactly y 400 neither branch
					// runs.
					if(e.getY() < 400)
					{
						this.animate(new long[]{200},new int[]{19});
						mixture1.clearEntityModifiers();
						mixture2.clearEntityModifiers();
						mixture3.clearEntityModifiers();
						mixture4.clearEntityModifiers();
					}
				}
				// Release does the same, even when the last move was inside the bowl.
				if(e.isActionUp())
				{
					this.animate(new long[]{200},new int[]{19});
					mixture1.clearEntityModifiers();
					mixture2.clearEntityModifiers();
					mixture3.clearEntityModifiers();
					mixture4.clearEntityModifiers();
				}
				return true;
			}
		};
		attachChild(spoons);
		registerTouchArea(spoons);
		spoons.animate(new long[]{10},new int[]{19});
	}

	private void mixture()
	{
		// The four layers share one rectangle over the bowl and start fully transparent until the
		// spoon handler raises their alpha stage by stage.
		mixture1 = new AnimatedSprite(70, 380, 352, 322, mixingRegion, ResMgr().vbom);
		attachChild(mixture1);   
		mixture1.setAlpha(0);
		
		mixture2 = new AnimatedSprite(70, 380, 352, 322, mixingRegion, ResMgr().vbom);
		attachChild(mixture2);  
		mixture2.setAlpha(0);
		
		mixture3 = new AnimatedSprite(70, 380, 352, 322, mixingRegion, ResMgr().vbom);
		attachChild(mixture3);  
		mixture3.setAlpha(0);
		
		mixture4 = new AnimatedSprite(70, 380, 352, 322, mixingRegion, ResMgr().vbom);
		attachChild(mixture4);  
		mixture4.setAlpha(0);
	}

	private void nextArrow()
	{
		nextArrow = new AnimatedSprite(350, 700, 112, 110, mixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				// The arrow becomes a touch area only once mixing finishes. A touch down drops
				// this scene's reference to the region and asks SceneManager for the stick
				// selection scene.
				if(e.isActionDown())
				{
					mixingRegion=null;
					SceneManager.getInstance().createSelectStickScene();
				}
				return true;
			}
		};
		attachChild(nextArrow); 
		nextArrow.animate(new long[]{10},new int[]{18});
		nextArrow.setVisible(false);
		// The arrow endlessly nudges 30 pixels right in 0.1 s and eases back in 0.5 s; the loop
		// runs even while the arrow is hidden.
		nextArrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
				new MoveXModifier(0.1f, 350, 380),
				new MoveXModifier(0.5f, 380, 350))));
	}
	
	/**
	 * The overlay snaps to full size while the dialog grows from 0 and spins two full turns in 0.4
	 * s, and the overlay and both buttons become touch areas.
	 */
	public void appearDialog()
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() 
	{
		// Full-screen overlay whose handler only returns true, so a touch that reaches it is
		// consumed rather than passed on; scale 0 keeps it hidden until appearDialog.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown())
				{

				}
				return true;
			}
		};
		attachChild(transImg); 
		transImg.animate(new long[] {1}, new int[]{4});
		transImg.setScale(0);
		
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// The dialog is a child of the overlay and the buttons are children of the dialog. Their
		// positions are relative to the parent, and scaling a parent scales its children with it.
		transImg.attachChild(dialog); 
		dialog.animate(new long[] {1}, new int[]{2});
		dialog.setScale(0);
		
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown())
				{
					// Yes ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton); 
		yesButton.animate(new long[] {1}, new int[]{3});
	
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown())
				{
					// The dialog shrinks from 1 to 0 while spinning back two turns, reversing
					// appearDialog.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					// The overlay collapses at once while the dialog shrinks over 0.4 s. The touch
					// areas are unregistered, as appearDialog registers them again.
					transImg.setScale(0);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				}
				return true;
			}
		};
		dialog.attachChild(noButton); 
		noButton.animate(new long[] {1}, new int[]{0});
	}
	
	/**
	 * Shorthand for the shared ResourceManager, used for its vbom in each sprite constructor.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
}
