/*
 * Lets the user edit a list of names passed in under EXTRA_HOUSE, one EditText row per name, and
 * returns the edited list under the same key. newInstance builds the launch intent. initView
 * creates one row per incoming name, or a single blank row for an empty list, and the add button
 * appends blank rows. Complete reads the rows in order, drops blank ones and finishes with
 * RESULT_OK; cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.databinding.ActivityContactMassesEditBinding;

import java.util.ArrayList;
import java.util.List;

public class ContactMassesEditActivity extends AppCompatActivity {

    public static final String EXTRA_HOUSE = "extra_house";
    private ActivityContactMassesEditBinding mBinding;
    private ImmersionBar mImmersionBar;

    private List<EditText> mEditTextList = new ArrayList<>();

    public static Intent newInstance(Context context, ArrayList<String> data) {
        Intent intent = new Intent(context, ContactMassesEditActivity.class);
        // The incoming list and the returned result share the EXTRA_HOUSE key.
        intent.putStringArrayListExtra(EXTRA_HOUSE, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_masses_edit);
        mImmersionBar = ImmersionBar.with(this);
        // The status bar helper set up here is released in onDestroy.
        mImmersionBar.init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(ContactMassesEditActivity.this);
                ArrayList<String> data = new ArrayList<>();
                // Rows are read in the order they were added. Trimming drops rows that contain
                // only spaces, so rows "a ", "" and " b" return ["a", "b"].
                for (EditText et : mEditTextList) {
                    String name = et.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        data.add(name);
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(EXTRA_HOUSE, data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEditText(false, "");
            }
        });

        // Reads the list that newInstance put into the intent.
        ArrayList<String> data = getIntent().getStringArrayListExtra(EXTRA_HOUSE);
        // only the first row shows the title
        if (data.size() == 0) {
            addEditText(true, "");
        } else {
            for (int i = 0; i < data.size(); i++) {
                addEditText(i == 0, data.get(i));
            }
        }
    }

    private void addEditText(boolean title, String name) {
        // Each row is inflated without a parent and then added to the container. Its EditText goes
        // into mEditTextList so that complete can read the rows back in display order.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_contact_masses_edit, null);
        if (title) {
            inflate.findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
        EditText et = (EditText) inflate.findViewById(R.id.edit);
        et.setText(name);
        mEditTextList.add(et);
        mBinding.container.addView(inflate);
    }

}
