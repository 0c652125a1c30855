/*
 * Shows two fixed lines of tutorial text. Each line is drawn into a bitmap by Helper using the
 * app's main and glow colors at size 15, and the two bitmaps are placed into the two ImageViews of
 * the tutorial layout. onResume adds nothing beyond the superclass call.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixvadex.thermometer.digital.library.R;

public class TutorialActivity extends Activity{
	
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        
		 	super.onCreate(savedInstanceState);
	        // The layout must be set before findViewById; otherwise the lookups below return null.
	        setContentView(R.layout.tutorial_activity);
	      
	        String tutorialText1="- Put your device on a flat place.";
	        
	        String tutorialText2 = "- Wait 2-3 seconds for exact result.";
		
		int textBitMapColor= Constants.getApplicationMainColor(getApplicationContext());
		int textBitMapGlowColor = Constants.getApplicationGlowColor(getApplicationContext());
		
		// Both lines use the same size so they render alike.
		int textSize =15;
		
		Bitmap myBitMapTextContent1 = Helper.getBitmapTutorialText(getApplicationContext(), tutorialText1, textBitMapColor,textBitMapGlowColor, textSize);
		
		Bitmap myBitMapTextContent2 = Helper.getBitmapTutorialText(getApplicationContext(), tutorialText2, textBitMapColor,textBitMapGlowColor, textSize);
		
		final ImageView imageViewTutorialText1 = (ImageView)findViewById(R.id.imageViewTutorialText1);
		imageViewTutorialText1.setImageBitmap(myBitMapTextContent1);
		
		final ImageView imageViewTutorialText2 = (ImageView)findViewById(R.id.imageViewTutorialText2);
		imageViewTutorialText2.setImageBitmap(myBitMapTextContent2);
	 }
	
	 @Override
	    protected void onResume() {
	        super.onResume();
	    }
		

}
