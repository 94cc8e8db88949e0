/*
 * Supplies the stories for StoryListActivity, and getStoryList builds two fixed entries on every
 * call.
 */
package com.health.eye.ui.story;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoryListViewModel extends ViewModel {
    LiveData<List<StoryData>> storyList;

    /***
     * 用于TEST
     */
    public List<StoryData> getStoryList() {
        // A new list per call means callers never share or alter one another's copy.
        List<StoryData> list = new ArrayList<>();
        list.add(new StoryData("护眼小故事之一", "眼睛是心灵的窗户，可我的窗户差点关不上了：我以前啊，就没太把眼睛当回事", ""));
        list.add(new StoryData("护眼小故事之二", "眼睛是心灵的窗户，可我的窗户差点关不上了：我以前啊，就没太把眼睛当回事", ""));
        return list;
    }

}
