/*
 * Shows one quiz question taken from the launching Intent: the quote text from the "body" extra,
 * four choices from "option1" to "option4", and the correct answer from "solution". Choosing a
 * radio option locks all four choices, shows the exit button and reveals either the right or the
 * wrong state view. The exit button closes the activity.
 */
package com.elbedor.friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QuotesActivity extends AppCompatActivity {

    TextView quoteView;
    RadioButton option1Button;

    Button exitButton;
    RadioButton option2Button;
    RadioButton option3Button;
    RadioButton option4Button;
    RadioGroup optionGroup;

    TextView rightStateView;
    TextView wrongStateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        quoteView = findViewById(R.id.quote);
        option1Button = findViewById(R.id.op1);
        option2Button = findViewById(R.id.op2);
        option3Button = findViewById(R.id.op3);
        option4Button = findViewById(R.id.op4);
        optionGroup = findViewById(R.id.radio);
        rightStateView = findViewById(R.id.state_right);
        wrongStateView = findViewById(R.id.state_wrong);

        exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(view -> finish());


        // Kept final so the listener can read it; if the extra is absent it is null, so equals
        // fails and any pick counts as wrong.
        final String solution = getIntent().getStringExtra("solution");

        quoteView.setText(getIntent().getStringExtra("body"));

        option1Button.setText(getIntent().getStringExtra("option1"));
        option2Button.setText(getIntent().getStringExtra("option2"));
        option3Button.setText(getIntent().getStringExtra("option3"));
        option4Button.setText(getIntent().getStringExtra("option4"));

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // checkedId is the id of the newly checked button, looked up in this activity's
            // layout.
            RadioButton clickedButton = findViewById(checkedId);

            exitButton.setVisibility(View.VISIBLE);


            // Disabling the group does not disable its children, so each button is disabled too,
            // blocking a second answer.
            optionGroup.setEnabled(false);
            option1Button.setEnabled(false);
            option2Button.setEnabled(false);
            option4Button.setEnabled(false);
            option3Button.setEnabled(false);





            // Matches the button's displayed label against the solution exactly and
            // case-sensitively, so the solution must equal one option string.
            if(clickedButton.getText().toString().equals(solution))
            {
                Log.e("checked","true");

                rightStateView.setVisibility(View.VISIBLE);

            }
            else
            {
                Log.e("checked","wrong");
                Log.e("checked",clickedButton.getText().toString()+"but > "+solution);
                wrongStateView.setVisibility(View.VISIBLE);
            }


        } });


    }


    }
