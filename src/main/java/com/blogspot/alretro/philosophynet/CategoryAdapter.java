/*
 * Shows a list of catemodel items in a RecyclerView, one row each, with the name as text and the
 * image fetched by Glide from the item's url. onCreateViewHolder inflates a row and caches its two
 * views in a ViewHolder, and onBindViewHolder fills them for a position.
 */
package com.blogspot.alretro.philosophynet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One row per mock-test category: its image, loaded from url, and its name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<catemodel> categories;

    /**
     * Keeps the given list itself, so the row count and the row contents follow that list; it must
     * not be null.
     */
    public CategoryAdapter(List<catemodel> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        catemodel category = categories.get(position);
        holder.name.setText(category.getName());
        Glide.with(holder.itemView.getContext()).load(category.getUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.categoryImage);
            name = itemView.findViewById(R.id.categoryName);
        }
    }
}
