/*
 * Firebase value listener for the Pope's intention: each delivery copies three string children
 * into MainActivity's card and then reveals it, while a failed read is only logged.
 */
package app.calendar;

import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selrarix.catholicliturgicalcalender.MainActivity;

/**
 * Fills the Pope's intention card from the database's "intention" node (title, subtitle, text) and
 * shows it. The card stays hidden when the node cannot be read.
 */
public final class IntentionListener implements ValueEventListener {
    public final MainActivity activity;

    public IntentionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A child that is absent gives null from getValue, which leaves that line's text empty
        // while the card is still revealed.
        activity.binding.popeIntentionTitle.setText(snapshot.child("title").getValue(String.class));
        activity.binding.popeIntentionSubTitle.setText(snapshot.child("subtitle").getValue(String.class));
        activity.binding.popeIntention.setText(snapshot.child("text").getValue(String.class));
        // Revealed last, after all three texts are set.
        activity.binding.popeIntentionCard.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.e("T", error.getMessage());
    }
}
