/*
 * A screen that lists saved bookmarks and opens one on tap. It reads a JSON string array stored
 * under "bookmarks" in the "bookmark" preferences and splits each entry into a title and a page.
 * It shows them through BookMarkItem, and a tap starts StudyPage with that row's page.
 */
package com.soltevel.features;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevel.indiageography.R;
import com.soltevel.indiageography.StudyPage;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BookMarkedList extends AppCompatActivity {
    String LOG_TAG = "BookMarkedList";
    SharedPreferences pref;
    ListView lBookmark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.bookmark_list);
        // This default of eight nulls is kept when nothing is stored, so the loop skips every slot
        // and the list shows empty.
        String[] aBookmarkTitle = new String[8];
        ArrayList<String> sBookmarkTitle = new ArrayList<>();
        ArrayList<String> aBookmarkPage = new ArrayList();

        pref = getSharedPreferences("bookmark", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("bookmarks", null);
        Log.v(LOG_TAG, "Json: " + json);
        Type type = new TypeToken<String[]>() {
        }.getType();
        // Gson returns null for a missing preference, so a stored array replaces the default only
        // when one exists.
        if (gson.fromJson(json, type) != null) {
            aBookmarkTitle = gson.fromJson(json, type);
        }
        if (aBookmarkTitle != null) {
            for(int i =0 ;i < aBookmarkTitle.length;i++){
                //Seperating Bookmark name, title and page no for splitting
                String sBookMarkDetail = aBookmarkTitle[i];
                //Making sure bookmark is was valid value and not null
                if(sBookMarkDetail!= null){
                    // Each entry must hold at least two "##" separators; for example
                    // "a##Rivers##12" splits into ["a","Rivers","12"], giving title "Rivers" and
                    // page "12".
                    String[] splitBookMark = sBookMarkDetail.split("##");
                    sBookmarkTitle.add(splitBookMark[1]);
                    aBookmarkPage.add(splitBookMark[2]);
                }
            }

            // The titles and pages are appended together, so index i in both arrays belongs to the
            // same bookmark.
            String[] sBookmarData = new String[sBookmarkTitle.size()];
            sBookmarData = sBookmarkTitle.toArray(sBookmarData);
            String[] sBookMarkPage = new String[aBookmarkPage.size()];
            sBookMarkPage = aBookmarkPage.toArray(sBookMarkPage);

            BookMarkItem adapter = new BookMarkItem(this, sBookmarData, sBookMarkPage);
            lBookmark = findViewById(R.id.lBookmark);
            lBookmark.setAdapter(adapter);

                lBookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(BookMarkedList.this, StudyPage.class);
                        intent.putExtra("toview", "bookmark");
                        // The row position indexes the page list directly, because the rows were
                        // built in the same order as that list.
                        intent.putExtra("page_no", aBookmarkPage.get(position));
                        startActivity(intent);
                    }
                });
        }

    }
}
