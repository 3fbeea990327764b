/*
 * Loads the category list from the "Philosophy" node of the Firebase Realtime Database once and
 * shows it in a vertical RecyclerView. The static list starts empty and goes to CategoryAdapter.
 * The listener fills it later and then tells the adapter to redraw. A loading dialog covers the
 * screen from the request until data or an error arrives, and on error the activity closes.
 */
package com.blogspot.alretro.philosophynet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class categories_act extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar1;
    private Dialog LoadingDialog;
    /**
     * Public and static so other classes can read the loaded categories; onCreate replaces it with
     * a new empty list each time.
     */
    public static List<catemodel> list;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_act);

        toolbar1=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setTitle("Philosophy NET PYQ Mock Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LoadingDialog = new Dialog(this);
        LoadingDialog.setContentView(R.layout.loading);
        LoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The user cannot dismiss it; only the two listener callbacks close it.
        LoadingDialog.setCancelable(false);

        recyclerView = findViewById(R.id.recycleviews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        CategoryAdapter adapter = new CategoryAdapter(list);
        recyclerView.setAdapter(adapter);

        LoadingDialog.show();

        // Reads the node once, so later database changes do not reach the list.
        myRef.child("Philosophy").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                for(DataSnapshot ds : snapshot.getChildren()){
                    List<String> sets = new ArrayList<>();
                    for(DataSnapshot data : ds.child("sets").getChildren()){
                        sets.add(data.getKey());
                    }
                    // Each child needs "name" and "url" values, since getValue() is turned into a
                    // string directly. The child's own key and the keys under "sets" are kept too,
                    // so sets keys "1" and "2" become the list ["1","2"].
                    list.add(new catemodel(ds.child("name").getValue().toString(),sets,ds.child("url").getValue().toString(),ds.getKey()));
                }

                // The adapter holds this same list object, so notifying it after adding is enough.
                adapter.notifyDataSetChanged();
                LoadingDialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(categories_act.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                LoadingDialog.dismiss();
                // Closes the screen rather than leave an empty list behind the message.
                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
         return super.onOptionsItemSelected(item);
    }
}
