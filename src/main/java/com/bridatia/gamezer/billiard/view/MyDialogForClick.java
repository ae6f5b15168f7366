/*
 * Shows an alert dialog in the dialog style whose content layout is a resource id chosen by the
 * caller, and which touching outside does not dismiss. For the two result layouts, it registers
 * the dialog itself as the click listener on that layout's two buttons.
 */
package com.bridatia.gamezer.billiard.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bridatia.gamezer.billiard.R;

public class MyDialogForClick  extends AlertDialog implements View.OnClickListener{
	 
	   public int resID ;
	  /**
	   * The layout id is only stored here; it is inflated later, in onCreate, when the dialog is
	   * first shown.
	   */
	  public  MyDialogForClick(Context context,int rID) {
	    super(context,R.style.dialog);
	    resID =rID;
	  }
	 
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.setContentView(resID);
	    this.setCanceledOnTouchOutside(false);
	    // Each result layout uses its own button ids, so the branch must match the layout; other
	    // layouts get no listeners.
	    if(resID==R.layout.result){
	       Button btn = (Button)this.findViewById(R.id.button2);
	       btn.setOnClickListener(this);
	       Button btn2 = (Button)this.findViewById(R.id.button1);
	       btn2.setOnClickListener(this);}
	    else if(resID==R.layout.result1){
		       Button btn = (Button)this.findViewById(R.id.button22);
		       btn.setOnClickListener(this);
		       Button btn2 = (Button)this.findViewById(R.id.button12);
		       btn2.setOnClickListener(this);}
	 
	  }
	 
	  @Override
	  public void onClick(View v) {
	 
	  }
	 
	}
