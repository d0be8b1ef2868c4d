/*
 * Opens the line detail screen for line l1 with travel style 1 and checks that the rendered text
 * holds the expected schedule, price, seller name, seller phone and inclusions strings, all in one
 * assertion.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.e3s3.smarttourismjt.android.controller.LineDetailActivity;

import org.junit.Test;

public class LineTest extends AppTest {

	@Test
	public void theLineScreenShowsTheServersLine() {
		Activity line = start(LineDetailActivity.class, new Intent().putExtra("line_id", "l1").putExtra("travel_style", 1)
				.setClassName("com.e3s3.smarttourismjt", LineDetailActivity.class.getName()));
		String screen = screen(line);
		assertTrue(screen, screen.contains("每周六成团") && screen.contains("199") && screen.contains("商家：榕城旅行社")
				&& screen.contains("商家电话：0591-88886666") && screen.contains("含门票、午餐、导游"));
	}
}
