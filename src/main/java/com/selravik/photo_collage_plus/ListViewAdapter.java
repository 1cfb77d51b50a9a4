/*
 * Adapts a list of WorldPopulation items into list rows, one freshly inflated row per position
 * with the item's name and icon image. Each row's click listener captures its position and hands
 * it to the handler passed in at construction, so whoever owns that handler learns which row was
 * tapped without holding a reference to the list view.
 */
package com.selravik.photo_collage_plus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the app list, each an app's name and icon; a tap sends the row's position to the
 * handler under "KEY".
 */
public class ListViewAdapter extends BaseAdapter {
	private Context context;
	private final ArrayList<WorldPopulation> arraylist;
	private Handler mHandler;

	public ListViewAdapter(Context c, ArrayList<WorldPopulation> list, Handler handler) {
		context = c;
		arraylist = list;
		mHandler = handler;
	}

	public int getCount() {
		return arraylist.size();
	}

	public Object getItem(int position) {
		return arraylist.get(position);
	}

	/**
	 * The id is the position itself, so ids are only stable while the list's order stays the same.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is never reused, so each call inflates a new row and attaches a listener bound
	 * to exactly this position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.listview_item, null);
		((TextView) rowView.findViewById(R.id.country)).setText(arraylist.get(position).getappName());
		((ImageView) rowView.findViewById(R.id.flag)).setImageResource(arraylist.get(position).getappIcon());
		rowView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// sendMessage queues the message on the handler's looper, so the receiver runs
				// after this click has returned; the position is carried in the Bundle under
				// "KEY".
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putInt("KEY", position);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		});
		return rowView;
	}
}
