package com.zenrilix.grannypiggy21;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

public class MainActivity extends UnityPlayerActivity {
	
	private ControllerAds ads;
	Handler handler;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try
		{
			this.runOnUiThread(new Runnable() {
				public void run() {
					handler = new Handler();
					ads = new ControllerAds(MainActivity.this);
					scheduleAds();	
				}
			});
		}
		catch(Exception e){}
	}
	
    private void scheduleAds() {
        try
		{
			this.runOnUiThread(new Runnable() {
				public void run() {
		        	int time = 90000 + new Random().nextInt(30000);
		            handler.postDelayed(new Runnable() {
			            public void run() {
				                ads.showNextAd();
								scheduleAds();
			            }
		        	}, time);
				}
			});
		}
		catch(Exception e){}
    }
    
	// Redirects the developer page link to this app's store page
	@Override
	public void startActivity(Intent intent) 
	{
		try
		{
			if(intent!= null && intent.getDataString().equals("http://play.google.com/store/apps/developer?id=DVloper"))
        	{
        		rateGame();
        		return;
        	}
		}
		catch(Exception e){}
    	super.startActivity(intent);	
	} 
	
	private void rateGame()
	{
		runOnUiThread(new Runnable() { 
			@Override 
			public void run() { 
				try
				{
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					goToMarket.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY|
	                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
	                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
	            	try
	            	{
	    				startActivity(goToMarket);
	    			}
	    			catch(ActivityNotFoundException e)
	    			{
	    				startActivity(new Intent(Intent.ACTION_VIEW,
	    			            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
	    			}	
				}
				catch(Exception e){}	 
			} 
		}); 
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		try
		{
		    if (handler == null) 
		        handler = new Handler();
		    handler.removeCallbacksAndMessages(null);
		    scheduleAds();
		}
		catch(Exception e){}
	}

	@Override
	protected void onPause()
	{
	    super.onPause();
	    try
		{
		    if (handler != null) 
		    {
		        handler.removeCallbacksAndMessages(null);
		    }
		}
		catch(Exception e){}
	}	
}
