/*
 * Runs one drag-race screen: show() resets the shared static state, sizes the layout from the
 * screen and builds the player car, CPU car, animations, input handler, road and sounds, then
 * render() runs once per frame. Before the start, render() lets the player rev the engine with
 * touches and advances the start-light and girl animation timers. Once the light timer reaches
 * 6.0, render() updates both cars, moves their sprites by the change in their gap and records each
 * car's 0-to-100 time. Many fields are public static, so other classes share the timers, flags,
 * cars, batch and music directly.
 */
package net.lantemex.android.champoffline;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class VolleyBallGame implements Screen {

	private TextureRegion shiftdown_texture;
	private TextureRegion startlight_texture;
	private TextureRegion acc_texture;
	private TextureRegion girl_texture;
	private TextureRegion gearindicator_texture;
	private TextureRegion shiftup_texture;
	private Sprite blue_rear_wheel_sprite, red_rear_wheel_sprite;
	private Sprite red_rear_disk_sprite, blue_rear_disk_sprite;
	private Sprite blue_front_wheel_sprite,red_front_wheel_sprite;
	private Sprite blue_front_disk_sprite,red_front_disk_sprite;
	private Sprite blue_car_sprite, red_car_sprite;
	private Sprite indicator_sprite;
	private int HEIGHT;
	private int WIDTH;
	private GL10 gl;
	private Graphics glGraphics;
	private InputProcessor inputhandler;
	private int rev_rpm;
	private Sprite tachometer_sprite;
	private Sprite panel_sprite;
	private TextureAtlas.AtlasRegion light_base_texture;
	private Sprite start_msg_sprite;
	public OtherCar cpu_car;
	private Sprite speed_indicator_sprite;
	public FontClass font;
	public static SpriteBatch spritebatch;
	public static boolean game_start;
	public static PlayerCar player_Car;
	private  Animation shiftupanimation;	
	private  Animation shiftdownanimation;
	private  Animation gearchangeanimation;
	private  Animation startlightsanimation;
	private  Animation accanimation;
	private  Animation girlanimation;
	private double diff_btw;
	private  float roadPosition;
	private double disp;
	public static float stateTimeup;
	public static float stateTimedown;
	public static float stateTimegirl;
	public static float stateTimeacc;
	public static float stateTimeGearIndicator;
	public static float stateTimeStartLights;
	private AnimatedObjects animatedobjects;
	static DragRaceGame nextgame;
	public static boolean start_light_animation;
	private boolean check=false ;
	private VolleyBallGame game;
	private RoadHandler roadhandler;  
	public static boolean start_msg_show;
	public static int level;
	public static Music bg_music;
	public static Music engine;
	public static Music acc;
	public static float SWIDTH;
	public static float SHEIGHT;
	public boolean player0to100check,cpu0to100check;
	public static double player0to100,cpu0to100;
	public static double[] register_timing;
	public static boolean input_work;
	private String type;
	private Bundle bundle;
	private ActionResolverAndroid actionResolver;
	private String selectedCar;
	private String selectedRoad;
	
	/**
	 * Scales y by the same factor getX applies to x, so the result is y*SWIDTH and keeps the
	 * width's aspect ratio; with SWIDTH 1.6, getY(200, 50) = (320*50)/200 = 80, and x of 0 gives
	 * 0/0, which is NaN.
	 */
	public static float getY(float x, float y){
		return (getX(x)*y)/x;
	}
	/**
	 * Maps y from the 480-unit-high design layout to pixels using the height factor, unlike getY
	 * which uses the width factor.
	 */
	public static float getNY(int y) {
		return y*SHEIGHT;
	}
	/**
	 * Maps x from the 800-unit-wide design layout to pixels; SWIDTH is 0 until show() sets it, so
	 * every scaled value is 0 before then.
	 */
	public static float getX(float fx){
		return (fx)*SWIDTH;
	}
	/**
	 * Only stores the arguments; no assets exist until show(), and nextgame is static, so each new
	 * instance replaces it for all of them.
	 */
	public VolleyBallGame(DragRaceGame nextgame,String selectedCar,String selectedRoad,String type,Bundle bundle,ActionResolverAndroid actionResolver){
		VolleyBallGame.nextgame = nextgame;	
		this.type =type;
		this.bundle = bundle;
		this.actionResolver = actionResolver;
		this.selectedCar = selectedCar;
		this.selectedRoad = selectedRoad;
	}
	
	
	public VolleyBallGame getGame(){
		return game;
	}

		/**
		 * Releases the batch, the three music objects and the gear-shift sound held by
		 * InputHandler.
		 */
		@Override
		public void dispose() {			
			spritebatch.dispose();
			bg_music.dispose();
			acc.dispose();
			engine.dispose();
			InputHandler.gearshift_sound.dispose();
			
		}
		
		/**
		 * Static twin of dispose() so code without a screen reference can free the same static
		 * resources.
		 */
		public static void disposeSound(){
			System.out.println("I am here----->");
			spritebatch.dispose();
			bg_music.dispose();
			acc.dispose();
			engine.dispose();
			InputHandler.gearshift_sound.dispose();

		}

		@Override
		public void pause() {
	       
		}
			        
		@Override
		public void render(float delta) {
			
			gl.glClearColor(0f, 0f, 0f, 1f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			
			
			
			// Reinstalls the handler every frame while input_work is true; clearing the flag stops
			// this but does not remove a processor already set.
			if(input_work)
				Gdx.input.setInputProcessor(inputhandler);			
			
		    
		    // Before the start, a touch in the strip from 695 to 800 design units revs the engine.
		    // Each touched frame adds 300 until the redline, and the decay below takes 100. From
		    // 0, five touched frames leave rev_rpm at 1000 and the indicator at 2000.
		    if ((Gdx.input.isTouched())&&(!game_start)&&(Gdx.input.getX()>=695*SWIDTH)&&(Gdx.input.getX()<=800*SWIDTH)){   	        
		    
		    	// The redline is checked before adding, so rev_rpm can overshoot it by up to 299:
		    	// at 6400 with a 6500 redline it becomes 6700.
		    	if(rev_rpm<player_Car.getCar().getRedline()){
		    		acc.play();
	        		rev_rpm=rev_rpm+300;
		    	}		    			    		        
	            player_Car.setIndicator(rev_rpm+1000);	  	            
	            }
		    // Decay runs only from 100 upward, so rev_rpm never goes negative, and the 1000 offset
		    // makes an idle engine read 1000.
		    if((rev_rpm>=100)&&!game_start){
		    	rev_rpm=rev_rpm-100;
		    	player_Car.setIndicator(rev_rpm+1000);
		    }
		    // Timers grow per frame, not by delta: from the 1.0 set in show(), the lights reach
		    // 3.8 after 280 frames and 6.0 after 500, and the girl timer only starts moving at
		    // 3.8.
		    if(start_light_animation){
	        	stateTimeStartLights = (float) (stateTimeStartLights + 0.01);	           
	            if(stateTimeStartLights>=3.8)
	        	   stateTimegirl  = (float) (stateTimegirl + 0.02);
		    }
	        // The race starts once the light timer reaches 6.0 unless PlayerCar.game_over is set.
	        if(stateTimeStartLights>=6.0f && !PlayerCar.game_over){
	           game_start = true;
	           InputHandler.gearshift_sound.play();
	        }
			// Cars update before update_locations so the gap is measured on this frame's
			// distances; each 0-to-100 flag is cleared on first capture so the time is kept once
			// per race.
			if(game_start){
				player_Car.update();
				cpu_car.update();
				update_locations(player_Car.getDistanceTravelled(), cpu_car.getDistanceTravelled());
				if((player_Car.getCurrentSpeed() >= 100 )&& player0to100check){
					player0to100 = player_Car.getCurrentTime();
					player0to100check = false;
				}
				if((cpu_car.getCurrentSpeed() >= 100) && cpu0to100check){
					cpu0to100 = cpu_car.getCurrentTime();
					cpu0to100check = false;
				}
			}
			else
			{
				// Start-phase frames are only refreshed before the race, so after the start these
				// textures keep their last frame.
				startlight_texture = startlightsanimation.getKeyFrame(stateTimeStartLights, false);
				acc_texture = accanimation.getKeyFrame(stateTimeacc, false);
				girl_texture = girlanimation.getKeyFrame(stateTimegirl, false);
			}
			
			// With looping false, each of these animations holds its last frame once its timer
			// passes the end.
			shiftup_texture = shiftupanimation.getKeyFrame(stateTimeup, false); 
	        shiftdown_texture = shiftdownanimation.getKeyFrame(stateTimedown, false);
	        gearindicator_texture = gearchangeanimation.getKeyFrame(stateTimeGearIndicator, false);
	        spritebatch.begin(); 
	        // The road is drawn first so every later draw lies on top of it.
	        roadhandler.updateRoad(spritebatch, player_Car.getDisplacement()); 
	        // roadPosition follows the road handler only while above getX(-400); once it falls to
	        // that value or below it stays frozen for the rest of the race.
	        if(roadPosition > getX(-400)){
	            roadPosition = roadhandler.getRoadPosition();
	        }
	        if(stateTimeStartLights < 6.0f ||roadPosition > getX(-400)){
	            spritebatch.draw(light_base_texture, getX(267+roadPosition), getNY(100), getX(light_base_texture.getRegionWidth()), getNY(light_base_texture.getRegionHeight()));
	        }
	        panel_sprite.draw(spritebatch);    
	        tachometer_sprite.draw(spritebatch);
	        indicator_sprite.draw(spritebatch);     
	        speed_indicator_sprite.draw(spritebatch);
	        if(start_msg_show)
	        	start_msg_sprite.draw(spritebatch);	        
			// The gear number uses raw pixel coordinates, so its position does not scale with the
			// screen.
			font.draw(spritebatch, Integer.toString(player_Car.getCurrentGear()), 239, 40);
		    // The blue sprites come from the CPU car and are drawn under the overlays, while the
		    // red player sprites are drawn last and appear above everything.
		    blue_car_sprite.draw(spritebatch);
		    blue_rear_wheel_sprite.draw(spritebatch);	
		    blue_rear_disk_sprite.draw(spritebatch);
		    blue_front_wheel_sprite.draw(spritebatch);
		    blue_front_disk_sprite.draw(spritebatch);	         
		    // getY only uses its first argument to cancel the scaling, so passing the shift-up
		    // width here and below still gives region height times SWIDTH.
		    spritebatch.draw(shiftup_texture, getX(580), getY(580, 0), getX(shiftup_texture.getRegionWidth()), getY(shiftup_texture.getRegionWidth(), shiftup_texture.getRegionHeight()));
	        spritebatch.draw(shiftdown_texture, getX(73), getY(73, 0), getX(shiftdown_texture.getRegionWidth()), getY(shiftup_texture.getRegionWidth(), shiftdown_texture.getRegionHeight()));
	        spritebatch.draw(gearindicator_texture, getX(253), getY(253, 104), getX(gearindicator_texture.getRegionWidth()), getY(shiftup_texture.getRegionWidth(), gearindicator_texture.getRegionHeight()));
	        if(stateTimeStartLights < 6.0f ||roadPosition > getX(-400)){
	            spritebatch.draw(startlight_texture, getX(303+roadPosition), getNY(220), getX(startlight_texture.getRegionWidth()), getY(startlight_texture.getRegionWidth(), startlight_texture.getRegionHeight()));
	        }
	        // The accelerator button disappears as soon as the light timer reaches 6.0.
	        if(stateTimeStartLights < 6.0f){
	            spritebatch.draw(acc_texture, getX(695), getNY(0), getX(acc_texture.getRegionWidth()), getY(acc_texture.getRegionWidth(), acc_texture.getRegionHeight()));
	        }
	        // The girl stops being drawn at 5.5 unless the road is still above getX(-400).
	        if(stateTimeStartLights < 5.5 ||roadPosition > getX(-400)){
	            spritebatch.draw(girl_texture, getX(440+roadPosition), getY(440-roadPosition,128), getX(girl_texture.getRegionWidth()), getY(girl_texture.getRegionWidth(), girl_texture.getRegionHeight()));
	        }
		    red_car_sprite.draw(spritebatch);
		    red_rear_wheel_sprite.draw(spritebatch);
		    red_rear_disk_sprite.draw(spritebatch);
		    red_front_wheel_sprite.draw(spritebatch);
		    red_front_disk_sprite.draw(spritebatch);
		    spritebatch.end();    
		}
		/**
		 * disp is the change in the player's lead since the last frame: a lead of 10 growing to 14
		 * gives disp 4, and each branch that moves a sprite then calls setWheels on both cars so
		 * the wheels follow.
		 */
		private void update_locations(double playercar_dist, double cpucar_dist) {
			double diff_displacement;
			diff_displacement=diff_btw;
			diff_btw = playercar_dist - cpucar_dist;
			disp = diff_btw - diff_displacement;
			// Player gaining: once the player's front passes getX(450) only the blue car slides
			// back by disp, otherwise red moves ahead by disp/2 and blue back by disp/2.
			if(disp > 0){
				if(player_Car.getFrontPosition() >= getX(450)){
					blue_car_sprite.translate((float) -disp, 0);
					cpu_car.setWheels();
					player_Car.setWheels();
				}
				else{
					red_car_sprite.translate((float) disp/2, 0);
					blue_car_sprite.translate((float) -disp/2, 0);
					cpu_car.setWheels();
					player_Car.setWheels();
				}
			} else if(disp < 0){
				// After check is set, the red car slides back while its x stays above getX(20).
				if((check && red_car_sprite.getX() > getX(20))){
					red_car_sprite.translate((float) disp, 0);
					cpu_car.setWheels();
					player_Car.setWheels();
				}
				else if(player_Car.getFrontPosition() >= getX(770)){
					if(cpu_car.getFrontPosition() > player_Car.getFrontPosition()){
						check=true;
					}
					else{
						blue_car_sprite.translate((float) -disp, 0);
						cpu_car.setWheels();
						player_Car.setWheels();
					}
				}
				else{
					blue_car_sprite.translate((float) -disp, 0);
					cpu_car.setWheels();
					player_Car.setWheels();
				}
			} else if(disp == 0){
				// Equal distances, as at the start when both are 0, move both cars right by one
				// design unit each frame.
				red_car_sprite.translate(getX(1), 0);
				blue_car_sprite.translate(getX(1), 0);
				cpu_car.setWheels();
				player_Car.setWheels();
			}
		}

		@Override
		public void resize(int width, int height) {
		}		
		@Override
		public void resume() {		
		}
		@Override
		public void hide() {    
		}
		/**
		 * Static state outlives a screen instance, so every timer, flag and 0-to-100 record is
		 * reset here before a new race.
		 */
		public void show() {		
			start_msg_show=true;
			player0to100 = 0.0;
			cpu0to100 = 0.0;
			roadPosition = 0;
			cpu0to100check = true;
			player0to100check = true;
			input_work = true;
			register_timing = new double[2];
			// Both register_timing slots start at -1.
			for(int i=0;i<2;i++)
				register_timing[i]=-1;
			stateTimeup = 0;
			stateTimedown = 0;
			stateTimeGearIndicator = 0;
			// The light timer starts at 1.0, so only 5.0 of timer remains before the race starts
			// at 6.0.
			stateTimeStartLights= 1.0f;
			stateTimeacc = 0f;
			stateTimegirl = 0f;
			rev_rpm=0;
			gl = Gdx.gl10;
			glGraphics = Gdx.graphics; 
			diff_btw = 0;
	        game_start= false;
	        start_light_animation = false;
			WIDTH = glGraphics.getWidth();
			HEIGHT = glGraphics.getHeight();
			// The scale factors must be set before any sizing below; a 1280x720 screen gives
			// SWIDTH 1.6 and SHEIGHT 1.5.
			SWIDTH = WIDTH/(float)800;
			SHEIGHT = HEIGHT/(float)480;
			spritebatch = new SpriteBatch(); 
			player_Car = new PlayerCar(type,selectedCar,selectedRoad,bundle,actionResolver); 
		    cpu_car = new PraticeCar(type);
		    animatedobjects = new AnimatedObjects();
		    inputhandler = new InputHandler();
		    roadhandler = new RoadHandler();		    
		    panel_sprite = player_Car.getPanel_sprite();
		    // The panel spans the full screen width, with its height scaled by the width factor.
		    panel_sprite.setSize(glGraphics.getWidth(),getY(glGraphics.getWidth(),panel_sprite.getHeight()));
		    indicator_sprite = player_Car.getIndicator_sprite();
		    speed_indicator_sprite = player_Car.getSpeed_indicator_sprite();
		    red_car_sprite = player_Car.getRed_car_sprite();		          
		    red_rear_disk_sprite = player_Car.getRed_rear_disk_sprite();
		    red_rear_wheel_sprite = player_Car.getRed_rear_wheel_sprite();
		    red_front_disk_sprite = player_Car.getRed_front_disk_sprite();
		    red_front_wheel_sprite = player_Car.getRed_front_wheel_sprite();		       
		    blue_car_sprite = cpu_car.getBlue_car_sprite();  
		    blue_rear_disk_sprite = cpu_car.getBlue_rear_disk_sprite();
		    blue_rear_wheel_sprite = cpu_car.getBlue_rear_wheel_sprite();
		    blue_front_disk_sprite = cpu_car.getBlue_front_disk_sprite();
		    blue_front_wheel_sprite = cpu_car.getBlue_front_wheel_sprite();		    
		    tachometer_sprite = player_Car.getTachometer_sprite();  
		    tachometer_sprite.setPosition(getX(277), getY(277, 0));
		    tachometer_sprite.setSize(getX(tachometer_sprite.getRegionWidth()), getY(tachometer_sprite.getRegionWidth(), tachometer_sprite.getRegionHeight()));
		    shiftupanimation = animatedobjects.getShiftup_animation();
		    shiftdownanimation =  animatedobjects.getShiftdown_animation();
		    gearchangeanimation = animatedobjects.getGear_indicator_animation();
		    startlightsanimation = animatedobjects.getStart_light_animation();
		    accanimation = animatedobjects.getAcc_animation();
		    girlanimation = animatedobjects.getGirl_animation();
		    light_base_texture = player_Car.getAssets().getLight_base_texture();
		    start_msg_sprite = new Sprite(player_Car.getAssets().getStart_image());
		    start_msg_sprite.setSize(getX(200), getNY(100));
		    start_msg_sprite.setPosition(getX(600), getNY(150));
		    bg_music = player_Car.getAssets().getBgmusic();
		    bg_music.play();
		    // The engine loops from here on, while acc is only loaded here and is played in
		    // render() during revving.
		    engine = Gdx.audio.newMusic(Gdx.files.internal("engine.mp3"));
		    engine.setLooping(true);
			engine.play();
		    acc = Gdx.audio.newMusic(Gdx.files.internal("acc.mp3"));
			font = new FontClass(player_Car.getAssets());
		}		 	 
}
