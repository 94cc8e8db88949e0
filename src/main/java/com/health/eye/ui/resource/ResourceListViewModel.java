/*
 * Supplies the resource entries shown by ResourceListActivity, and getResourceList builds two
 * fixed entries on each call.
 */
package com.health.eye.ui.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ResourceListViewModel extends ViewModel {
    LiveData<List<ResourceData>> resourceList;

    /***
     * 用于TEST
     */
    public List<ResourceData> getResourceList() {
        // A fresh list is built per call, so a caller's changes never carry over to the next call.
        List<ResourceData> list = new ArrayList<>();
        list.add(new ResourceData("眼科保健资料之一", 1234,
                "眼科学是研究人类视觉器官疾病的发生、发展及\n其防治的专门学科，有着很强的专业特点", "", 19.90f, 3));
        list.add(new ResourceData("眼科保健资料之二", 1234,
                "眼科学是研究人类视觉器官疾病的发生、发展及\n其防治的专门学科，有着很强的专业特点", "", 19.90f, 3));
        return list;
    }

}
