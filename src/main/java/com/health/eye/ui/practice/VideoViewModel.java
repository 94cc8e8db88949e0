/*
 * Supplies the list of video URLs that PracticeVideoActivity plays, through a LiveData the
 * activity observes. generateVideoUrl builds a fixed list of six URLs and publishes it with
 * setValue, so it has to be called on the main thread.
 */
package com.health.eye.ui.practice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class VideoViewModel extends ViewModel {


    /**
     * Kept private and mutable; callers get it only as read-only LiveData through getVideoUrl.
     */
    private MutableLiveData<List<String>> videoUrlLiveData = new MutableLiveData<>();

    public void requestDataFromServer(boolean isVoiceOpenPlay, boolean isPlayBGM, boolean isPlayAnimation) {
    }

    public LiveData<List<String>> getVideoUrl() {
        return videoUrlLiveData;
    }


    public void generateVideoUrl(){
        List<String> videoUrl = new ArrayList<>();
        videoUrl.add("http://media.example/20251024/1-1_1761290158121.mp4");
        videoUrl.add("http://media.example/20251024/1-2_1761290158632.mp4");
        videoUrl.add("http://media.example/20251024/1-3_1761290158942.mp4");
        videoUrl.add("http://media.example/20251024/1-4_1761290159190.mp4");
        videoUrl.add("http://media.example/20251024/1-5_1761290159491.mp4");
        videoUrl.add("http://media.example/20251024/1-6_1761290159717.mp4");
        // Each call publishes a new list, which is delivered to active observers right away.
        videoUrlLiveData.setValue(videoUrl);
    }

}
