package com.midaza.shortvideo.greathit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {
    @Test
    public void spacesTheFirstItemTopAndBottomAndTheOthersBottomOnly() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        int space = decoration.getItemSpacing();
        Rect first = new Rect();
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(new Rect(0, space, 0, space), first);
        Rect second = new Rect();
        decoration.getItemOffsets(second, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, space), second);
    }
}
