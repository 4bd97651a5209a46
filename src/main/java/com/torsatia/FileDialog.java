/*
 * Lets the user walk the file system as a list and hand one folder back to the activity that
 * started it. onCreate wires the buttons and shows START_PATH, or the root when that extra is
 * missing or unreadable. getDir rebuilds both the list adapter and the parallel paths list, and
 * onListItemClick uses the clicked row's index into paths to go deeper. currentPath holds the last
 * folder getDir could read; Select returns it and Create makes the new folder inside it.
 * showCreate shows one of the two button rows and hides the other.
 */
package com.torsatia;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that browses folders from START_PATH and returns the shown folder in RESULT_PATH on
 * Select; in SelectionMode.MODE_CREATE it also makes new folders.
 */
public class FileDialog extends ListActivity {

	public static final String START_PATH = "START_PATH";
	public static final String RESULT_PATH = "RESULT_PATH";
	public static final String SELECTION_MODE = "SELECTION_MODE";

	private static final String ITEM_KEY = "key";
	private static final String ITEM_IMAGE = "image";
	private static final String ROOT = "/";

	/**
	 * Target path of each list row, in the same order as the adapter's items, so a row's position
	 * indexes it; replaced on each successful getDir.
	 */
	private List<String> paths;
	private String currentPath = ROOT;
	private TextView myPath;
	private EditText mFileName;
	private View layoutSelect;
	private View layoutCreate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cancelled is set up front, so leaving by Back or any way other than Select reports
		// RESULT_CANCELED with the request intent.
		setResult(RESULT_CANCELED, getIntent());
		setContentView(R.layout.file_dialog_main);
		myPath = (TextView) findViewById(R.id.path);
		mFileName = (EditText) findViewById(R.id.fdEditTextFile);
		layoutSelect = findViewById(R.id.fdLinearLayoutSelect);
		layoutCreate = findViewById(R.id.fdLinearLayoutCreate);

		findViewById(R.id.fdButtonSelect).setOnClickListener(v -> {
			// The result goes into the launching intent itself, so the caller reads RESULT_PATH
			// from the returned data.
			getIntent().putExtra(RESULT_PATH, currentPath);
			setResult(RESULT_OK, getIntent());
			finish();
		});
		View newButton = findViewById(R.id.fdButtonNew);
		// New is enabled when SELECTION_MODE is MODE_CREATE or absent, since MODE_CREATE is also
		// the default passed here.
		newButton.setEnabled(getIntent().getIntExtra(SELECTION_MODE, SelectionMode.MODE_CREATE) == SelectionMode.MODE_CREATE);
		newButton.setOnClickListener(v -> {
			// Clears any name left from an earlier attempt before the create row is shown.
			mFileName.setText("");
			showCreate(true);
		});
		findViewById(R.id.fdButtonCancel).setOnClickListener(v -> showCreate(false));
		findViewById(R.id.fdButtonCreate).setOnClickListener(v -> {
			String name = mFileName.getText().toString().trim();
			// A blank name skips mkdir; mkdir also returns false when the folder already exists or
			// can't be made, and every such case shows the toast and leaves the create row open.
			if (name.length() > 0 && new File(currentPath, name).mkdir()) {
				showCreate(false);
				// Reloads so the new folder appears in the list.
				getDir(currentPath);
			} else {
				Toast.makeText(this, R.string.cant_create_folder, Toast.LENGTH_LONG).show();
			}
		});

		String startPath = getIntent().getStringExtra(START_PATH);
		// An unreadable start path has already toasted inside getDir, and the dialog then falls
		// back to the root.
		if (startPath == null || !getDir(startPath)) {
			getDir(ROOT);
		}
	}

	private void showCreate(boolean create) {
		layoutCreate.setVisibility(create ? View.VISIBLE : View.GONE);
		layoutSelect.setVisibility(create ? View.GONE : View.VISIBLE);
	}

	/**
	 * Shows the folders and then the files of the given folder; false when it can't be read.
	 */
	private boolean getDir(String dirPath) {
		File dir = new File(dirPath);
		// listFiles returns null when the path is not a folder or can't be read; currentPath then
		// keeps its old value.
		File[] files = dir.listFiles();
		if (files == null) {
			Toast.makeText(this, getString(R.string.cant_read_folder) + " " + dirPath, Toast.LENGTH_LONG).show();
			return false;
		}
		// getPath gives the normalized form, e.g. "/a/b/" becomes "/a/b".
		currentPath = dir.getPath();
		myPath.setText(getText(R.string.location) + ": " + currentPath);
		// paths is rebuilt together with items so their positions stay matched.
		paths = new ArrayList<String>();
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		// The root has no parent and so gets no ".." row; elsewhere ".." is row 0 and leads to the
		// parent.
		if (dir.getParent() != null) {
			addItem(items, "..", dir.getParent(), R.drawable.folder);
		}
		// File's natural order compares paths as text, case-sensitive on Unix, so "B" sorts before
		// "a".
		Arrays.sort(files);
		// Two passes list all folders before all files, each group in sorted order.
		for (File file : files) {
			if (file.isDirectory()) {
				addItem(items, file.getName(), file.getPath(), R.drawable.folder);
			}
		}
		for (File file : files) {
			if (!file.isDirectory()) {
				addItem(items, file.getName(), file.getPath(), R.drawable.file);
			}
		}
		setListAdapter(new SimpleAdapter(this, items, R.layout.file_dialog_row,
				new String[] { ITEM_KEY, ITEM_IMAGE }, new int[] { R.id.fdrowtext, R.id.fdrowimage }));
		return true;
	}

	/**
	 * Adds the row's map for the adapter and its path at the same index.
	 */
	private void addItem(List<Map<String, Object>> items, String name, String path, int image) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put(ITEM_KEY, name);
		item.put(ITEM_IMAGE, image);
		items.add(item);
		paths.add(path);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Rows that are files are ignored; only folders open.
		File file = new File(paths.get(position));
		if (file.isDirectory()) {
			getDir(file.getPath());
		}
	}
}
