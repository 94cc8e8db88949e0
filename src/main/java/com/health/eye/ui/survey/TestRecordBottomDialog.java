/*
 * Keeps a history of survey results in shared preferences and lists it in a bottom sheet.
 * saveRecord reads the list through loadRecords, puts it back into stored order, appends the new
 * entry, and writes the whole list back as JSON. loadRecords returns the list reversed, so the
 * newest entry comes first in the adapter. The adapter is built once in onCreate, so a record
 * saved while the sheet is open does not appear until the dialog is created again.
 */
package com.health.eye.ui.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.eye.R;
import com.health.eye.databinding.BottomSheetTestRecordBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 测试记录底部弹窗：列出已保存的问卷测试记录，最新的在前
 * 记录以JSON列表保存在"survey_record"文件的"records"键下，按完成顺序追加
 */
public class TestRecordBottomDialog extends BottomSheetDialog {

    public TestRecordBottomDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomSheetTestRecordBinding binding = BottomSheetTestRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding.rvTestRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTestRecords.setAdapter(new RecordAdapter(loadRecords()));
        setCancelable(true);
    }

    /**
     * 读取保存的测试记录，最新的在前；没有记录时返回空列表
     */
    public static List<TestRecord> loadRecords() {
        String json = SPUtils.getInstance("survey_record").getString("records", "");
        // When the parse yields null, as it does with no stored value, the caller gets a new empty
        // list instead.
        List<TestRecord> records = GsonUtils.fromJson(json, GsonUtils.getListType(TestRecord.class));
        if (records == null) {
            return new ArrayList<>();
        }
        // Stored order is oldest first, so reversing in place puts the newest at index 0: stored
        // [A, B, C] is returned as [C, B, A].
        Collections.reverse(records);
        return records;
    }

    /**
     * 追加一条测试记录：当前时间和结果等级
     */
    public static void saveRecord(String status) {
        List<TestRecord> records = loadRecords();
        // This undoes the reversal done by loadRecords before appending. Without it, the order
        // would flip on each save: stored [A, B] would be written back as [B, A, C].
        Collections.reverse(records);
        records.add(new TestRecord(TimeUtils.getNowString(), status));
        // The full list is rewritten on every save. Nothing here caps its length, so it grows by
        // one entry per call.
        SPUtils.getInstance("survey_record").put("records", GsonUtils.toJson(records));
    }

    private static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
        /**
         * The adapter keeps the list as given and never changes it, so getItemCount stays at the
         * size the list had when the sheet was created.
         */
        private final List<TestRecord> records;

        RecordAdapter(List<TestRecord> records) {
            this.records = records;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvTime;
            final TextView tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_test_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TestRecord record = records.get(position);
            holder.tvTime.setText(record.time);
            holder.tvStatus.setText(record.status);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
