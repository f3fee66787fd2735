/*
 * Lets the player pick a car and a road from two image galleries, filled from the cars and roads
 * asset folders in a new random order each time. onCreate sizes the gallery items and places two
 * check marks in proportion to a 320 by 480 reference screen, with other offsets on displays of at
 * least 1280 by 800. Touching a gallery hides its check mark, and clicking an item shows it and
 * stores that file name. The race button strips the extension from both choices and starts the
 * race activity with them, a random opponent car and the incoming type extra.
 */
package net.lantemex.android.champoffline;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class Garage extends Activity{
	
	private String[] carFiles;
	private String[] roadFiles;
	private Bundle bundle;
	private ImageView isCarSelected;
	private ImageView isRoadSelected;	
	/**
	 * Defaults used when no item is clicked; the race button sends them with the extension
	 * removed, so car1.png becomes car1.
	 */
	String selectedCar = "car1.png";
	String selectedRoad = "raceroad1.JPG";
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Get device details : width and height
	    Display windowDisplay = getWindowManager().getDefaultDisplay();   
	    
	    //Set content
	    if((windowDisplay.getWidth() >= 1280) && (windowDisplay.getHeight() >=800))
	    	setContentView(R.layout.garage_tab);
		else
			setContentView(R.layout.garage);
    	
    	int cwidth,cheight,rwidth,rheight,carGalleryMargin=0,roadGalleryMargin=0;
    	
    	AssetManager assetManager = getAssets();
            
    	try {
            // Gallery positions index these arrays directly, so the adapters and the click
            // handlers must see the same order.
            carFiles = assetManager.list("cars");
                roadFiles = assetManager.list("roads");
                
                // Arrays.asList is backed by the array, so shuffling the list reorders carFiles
                // and roadFiles themselves.
                Collections.shuffle(Arrays.asList(carFiles));
                Collections.shuffle(Arrays.asList(roadFiles));
           
    	} catch (IOException e) {
                e.printStackTrace();
    	}
    	
    	System.out.println("width X height------>"+windowDisplay.getWidth()+"X"+windowDisplay.getHeight());
    	// Sizes scale from the 320 by 480 reference with integer division: on a 480 by 800 screen,
    	// cwidth is 480*122/320 = 183 and cheight is 800*120/480 = 200.
    	cwidth = windowDisplay.getWidth()*122/320;
    	cheight = windowDisplay.getHeight()*120/480;
    	rwidth = windowDisplay.getWidth()*125/320;
    	rheight = windowDisplay.getHeight()*135/480;
    	int carSelLeft;
    	int carSelTop;
    	int roadSelLeft;
    	int roadSelTop;
    	System.out.println("car width and height------> "+cwidth+"X"+cheight);
    	// Uses the same tablet threshold as the layout choice. carGalleryMargin and
    	// roadGalleryMargin are set only here and used only in the matching branch further down.
    	if((windowDisplay.getWidth() >= 1280) && (windowDisplay.getHeight() >=800))
   	 	{
    		carSelLeft = windowDisplay.getWidth()*50/320;
     	   	carSelTop = windowDisplay.getHeight()*110/480;
     	   	roadSelLeft = windowDisplay.getWidth()*50/320;
     	   	roadSelTop = windowDisplay.getHeight()*280/480;
    		carGalleryMargin = windowDisplay.getHeight()*100/480;
        	roadGalleryMargin = windowDisplay.getHeight()*265/480;
   	 	}
    	else
    	{	System.out.println("I am here");
    		// On smaller screens the check marks sit 40 reference units lower than on tablets: on
    		// an 800-pixel-high screen, carSelTop is 800*150/480 = 250.
    		carSelLeft = windowDisplay.getWidth()*50/320;
     	   	carSelTop = windowDisplay.getHeight()*150/480;
     	   	roadSelLeft = windowDisplay.getWidth()*50/320;
     	   	roadSelTop = windowDisplay.getHeight()*320/480;
    	}
    		
    	   isCarSelected = (ImageView) findViewById(R.id.carCheck);
    	   isCarSelected.setImageResource(R.drawable.checkmark);
    	   isCarSelected.setVisibility(View.INVISIBLE);
    	   isRoadSelected = (ImageView) findViewById(R.id.roadCheck);
    	   isRoadSelected.setImageResource(R.drawable.checkmark);
    	   isRoadSelected.setVisibility(View.INVISIBLE);
    	   // The check marks are a fixed 40 by 40 pixels. With CENTER_HORIZONTAL gravity, the left
    	   // margin shifts them from the horizontal centre, not from the left edge.
    	   FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(40,40);
    	   p1.gravity =  Gravity.CENTER_HORIZONTAL;
    	   p1.leftMargin = carSelLeft;
    	   p1.topMargin = carSelTop;
    	   isCarSelected.setAdjustViewBounds(true);
    	   isCarSelected.setLayoutParams(p1);
     	   FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(40,40);
     	   p2.gravity =  Gravity.CENTER_HORIZONTAL;
     	   p2.leftMargin = roadSelLeft;
     	   p2.topMargin = roadSelTop;
     	   isRoadSelected.setAdjustViewBounds(true);
     	   isRoadSelected.setLayoutParams(p2);
           Gallery car = (Gallery) findViewById(R.id.car_gallery);
           car.setAdapter(new CarImageAdapter(this,cwidth,cheight,carFiles));
           car.setBackgroundResource(R.drawable.label_bg);
           car.getBackground().setAlpha(100);
           // Starts the gallery at the second item; this does not change selectedCar, which
           // changes only on a click.
           car.setSelection(1);
           car.setOnTouchListener(new OnTouchListener(){

   			@Override
   			public boolean onTouch(View arg0, MotionEvent arg1) {
   				// Any touch hides the check mark until an item is clicked again. Returning false
   				// lets the gallery still handle the touch for scrolling and clicks.
   				isCarSelected.setVisibility(View.INVISIBLE);
   				return false;
   			}
           });
           car.setOnItemClickListener(new OnItemClickListener(){

        	   @Override
        	   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        		isCarSelected.setVisibility(View.VISIBLE);
        		// position indexes the shuffled carFiles, the same array the adapter was given.
        		selectedCar = carFiles[position];
        	   }
           });
           Gallery road = (Gallery) findViewById(R.id.road_gallery);
           road.setAdapter(new RoadImageAdapter(this,rwidth,rheight,roadFiles));
           
           road.setSelection(1);
           road.setBackgroundResource(R.drawable.label_bg);
           road.getBackground().setAlpha(100);
           // On tablets the galleries get new layout params that set their top margins; other
           // screens keep the layout's own placement.
           if((windowDisplay.getWidth() >= 1280) && (windowDisplay.getHeight() >=800))
      	 	{
        	   FrameLayout.LayoutParams g1 = new FrameLayout.LayoutParams(
                       FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                   g1.topMargin = carGalleryMargin;
                   car.setLayoutParams(g1);
                   FrameLayout.LayoutParams g2 = new FrameLayout.LayoutParams(
                       FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                   g2.topMargin = roadGalleryMargin;
                   road.setLayoutParams(g2);
      	 	}
           road.setOnTouchListener(new OnTouchListener(){

   			@Override
   			public boolean onTouch(View arg0, MotionEvent arg1) {
   				isRoadSelected.setVisibility(View.INVISIBLE);
   				return false;
   			}
           });
           road.setOnItemClickListener(new OnItemClickListener(){

   			@Override
   			public void onItemClick(AdapterView<?> parent, View v,
   					int position, long id) {
   				isRoadSelected.setVisibility(View.VISIBLE);
   	        	   selectedRoad = roadFiles[position];
   			}
        	   
           });
           
           Button raceBtn = (Button)findViewById(R.id.race);
           raceBtn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {

				// Extras are read at click time, and the type extra this activity was started with
				// is passed on unchanged.
				bundle = Garage.this.getIntent().getExtras();
				Intent gameIntent = new Intent(getApplicationContext(),VolleyBallActivity.class);
				gameIntent.putExtra("type", bundle.getString("type"));
				// The last dot splits off the extension, so raceroad1.JPG gives raceroad1 and any
				// dots earlier in a name stay in place.
				int cMid = selectedCar.lastIndexOf(".");
				String car = selectedCar.substring(0, cMid);
				int rMid = selectedRoad.lastIndexOf(".");
				String road = selectedRoad.substring(0, rMid);
				gameIntent.putExtra("selectedCar", car.trim());
				gameIntent.putExtra("selectedRoad", road.trim());
				Random rand = new Random();
				// nextInt(6)+1 gives 1 to 6, so the opponent is one of car1 to car6. It is drawn
				// apart from the player's choice and may match it.
				String car_number = "car" + Integer.toString(rand.nextInt(6)+1);
				gameIntent.putExtra("opponentcar", car_number);
				System.out.println("car & road --------->"+car+" :: "+road+" :: "+ bundle.getString("type"));
				startActivity(gameIntent);
			}
        	   
           });
    }   	    
}
