package com.soltevel.indiageography;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the page it was opened at, given in the "page_no" extra.
 */
public class StudyPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_page);

		TextView tPage = findViewById(R.id.tPage);
		tPage.setText(getString(R.string.Page, getIntent().getStringExtra("page_no")));
	}
}
