/*
 * Shows the about screen with greyed-out text and two labels filled from string resources, and
 * offers four click handlers. Three of them hand off to AppUtils for the developer page, sharing
 * and rating. play closes this screen and opens ActivityGame in EASY mode with a fade transition.
 */
package com.lorrifen.fastyping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import typing.game.Difficulty;

import app.util.AppUtils;
import app.util.TextFormatter;

public class ActivityAbout extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextFormatter.greyOutAllText(this);
        ((TextView) findViewById(R.id.about_label_game_name)).setText(getText(R.string.dev_name_lower));
        ((TextView) findViewById(R.id.about_label_created_by)).setText(getText(R.string.about_created_by));
    }
	
	public void more(View v){
		AppUtils.openDeveloperPage(this);
	}
	
	public void share(View v){
		AppUtils.shareApp(this);
	}
	
	public void rate(View v){
		AppUtils.rateApp(this);
	}
	
	public void play(View v){
		finish();
		Intent intent = new Intent(this.getApplicationContext(),
				ActivityGame.class);
		// ActivityGame reads extra "1" back with Difficulty.valueOf, so the value must be the name
		// of an enum constant.
		intent.putExtra("1",
				Difficulty.EASY.name());
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}
