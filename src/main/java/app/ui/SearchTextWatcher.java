/*
 * Filters the search screen's feed after each edit. It reads the query and posts the feed items
 * whose user title contains it, ignoring case, to the view model's latest LiveData. An empty query
 * instead shows the required error and posts nothing, so the previous results stay.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.binding.AbstractSearchBinding;
import app.viewmodel.ContentViewModel;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.PostItemWithoutAd;
import com.c2d.lattsaung.view.activities.SearchTreadingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchTreadingActivity activity;

    public SearchTextWatcher(SearchTreadingActivity activity) { this.activity = activity; }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        AbstractSearchBinding binding = this.activity.binding;
        String query = String.valueOf(binding.searchEdt.getText());
        if (query.length() == 0) {
            activity.binding.searchLayout.setError(activity.getString(R.string.required));
            return;
        }
        // Passing null removes the error message left by an earlier empty query.
        activity.binding.searchLayout.setError(null);
        ContentViewModel vm = activity.getViewModel();
        MutableLiveData latest = vm.emptyLatestLazy.getValue();
        // The full feed is read again on every edit, so each keystroke filters the whole list
        // rather than the previous results.
        Iterable allFeeds = (List) vm.emptyFeedLazy.getValue().getValue();
        if (allFeeds == null) {
            // With no feed loaded yet, null is posted, replacing any earlier results.
            latest.postValue(null);
        } else {
            ArrayList<PostItemWithoutAd> result = new ArrayList<>();
            for (Object feed : allFeeds) {
                // Matches anywhere in the title with ignoreCase true; for example, the query "cat"
                // keeps the title "Top CATS".
                if (StringsKt.contains(((PostItemWithoutAd) feed).getUserTitle(), query, true)) {
                    result.add((PostItemWithoutAd) feed);
                }
            }
            // postValue hands the list to the main thread asynchronously, so observers see it
            // after this method returns, and only the last of several quick posts may be
            // delivered.
            latest.postValue(result);
        }
    }
}
