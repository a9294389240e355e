/*
 * Wraps a Dialog that announces an app update with a changelog and a version label, and passes the
 * confirm tap to a DialogcallbackCooment. The constructor flag sets the mode. When it is true, the
 * dialog cannot be cancelled and its cancel row is hidden. When it is false, the cancel row and
 * close icon are shown but the back key is swallowed. setDialogCallback must be called before the
 * confirm button is tapped.
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;

public class UpdateVersionDialog {

	public interface DialogcallbackCooment{
		public void dialogdo();
		public void cancle();

	}
	Dialog dialog;
	Context context;

	TextView msg;

	TextView out;

	View line;

	RelativeLayout cancle_rl;

	TextView cancle;

	private final TextView tv_version;

	private final ImageView iv_icon_xx;

	DialogcallbackCooment dialogcallback;
	public void setDialogCallback(DialogcallbackCooment dialogcallback){
		this.dialogcallback=dialogcallback;
	}

	@SuppressWarnings("deprecation")
	public UpdateVersionDialog(Context context,boolean optinal) {
		this.context=context;
		dialog=new Dialog(context,R.style.updatedialog);
		dialog.setContentView(R.layout.view_update_dailog);
		// A true flag makes the dialog non-cancelable, so it closes only through dismiss or hide.
		dialog.setCancelable(!optinal);

		msg=(TextView) dialog.findViewById(R.id.update_version_changelog_message);
		out=(TextView) dialog.findViewById(R.id.update_version_ok);
		line=dialog.findViewById(R.id.update_version_line);
		tv_version=(TextView) dialog.findViewById(R.id.tv_version);
		
		cancle_rl=(RelativeLayout) dialog.findViewById(R.id.update_version_cancel_rl);
		cancle=(TextView) dialog.findViewById(R.id.update_version_cancel);
		
		iv_icon_xx=(ImageView) dialog.findViewById(R.id.iv_icon_xx);
		
		if(optinal){
			line.setVisibility(View.GONE);
			cancle_rl.setVisibility(View.GONE);
		}else{
			line.setVisibility(View.VISIBLE);
			cancle_rl.setVisibility(View.VISIBLE);
			
			iv_icon_xx.setVisibility(View.VISIBLE);
			iv_icon_xx.setOnClickListener(new OnClickEvent() {

				@Override
				public void singleClick(View v) {
					if(isshow()){
						dialog.dismiss();
					}
				}
			});
			// Returning true for both the down and up events of the back key consumes it, so back
			// never closes the dialog in this mode even though it is cancelable.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if(keyCode==event.KEYCODE_BACK){
						return true;
					}else{
						return false;
					}
				}
			});
		}
		
		out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogcallback.dialogdo();
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public boolean isshow(){
		return dialog.isShowing();
	}
	public void show(){
		dialog.show();
	}

	/**
	 * Hides the window but keeps the dialog, so show can bring it back; dismiss removes it.
	 */
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}

	public void setMessage(String str){
		msg.setText(str);
	}
	/**
	 * Prefixes a fixed label ending in v, so passing 2.1 shows that label followed by v2.1.
	 */
	public void setVersion(String str){
		tv_version.setText("发现新版本v"+str);
	}

}
