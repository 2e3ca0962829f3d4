/*
 * Runs a screen with three tabs, Draws, Results and Checker, each a layout holding a plain icon, a
 * red icon and a label. Tapping a tab puts a new fragment into the contentFl container. It then
 * shows the red icon and red label on that tab, and the plain icon and blue label on the other
 * two. onCreate looks up every view field before it attaches the click listener, so onClick can
 * use those fields without checks. The Draws tab starts selected.
 */
package com.pelvedex.lotteries.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvedex.lotteries.Fragments.CheckerFrag;
import com.pelvedex.lotteries.Fragments.DrawsFrag;
import com.pelvedex.lotteries.Fragments.ResultsFrag;
import com.pelvedex.lotteries.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout layDraws, layResults, laychecker;
    private TextView draws, result, checker;
    private ImageView layDrawsimage, layDrawsImageRed, layResultsimage, layResultsImageRed, laycheckerimage, layCheckImageRed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // This runs only on a fresh start, not when the activity is rebuilt from saved state,
        // where the fragment manager brings back the fragments it held.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.contentFl, new DrawsFrag());
            fragmentTransaction.commit();
        }

        // This instance is committed further down, after the views are bound and the Draws tab is
        // highlighted.
        DrawsFrag resFrag = DrawsFrag.newInstance();

        layDraws = (RelativeLayout) findViewById(R.id.layDraws);
        layResults = (RelativeLayout) findViewById(R.id.layResults);
        laychecker = (RelativeLayout) findViewById(R.id.layChecker);
        laycheckerimage = (ImageView) findViewById(R.id.checkImage);
        layCheckImageRed = (ImageView) findViewById(R.id.checkImageRed);
        layDrawsimage = (ImageView) findViewById(R.id.drawImage);
        layDrawsImageRed = (ImageView) findViewById(R.id.drawImageRed);
        layResultsimage = (ImageView) findViewById(R.id.resultImage);
        layResultsImageRed = (ImageView) findViewById(R.id.resultImageRed);
        draws = (TextView) findViewById(R.id.tvDraws);
        result = (TextView) findViewById(R.id.tvResult);
        checker = (TextView) findViewById(R.id.tvChecker);


        // Each tab layout reports to onClick, which tells them apart by view id.
        layDraws.setOnClickListener(this);
        layResults.setOnClickListener(this);
        laychecker.setOnClickListener(this);


        // Only the Draws tab's icons and label are changed here; the other two tabs keep whatever
        // the layout gives them.
        layDrawsimage.setVisibility(View.GONE);
        layDrawsImageRed.setVisibility(View.VISIBLE);
        draws.setTextColor(getResources().getColor(R.color.red));
        // This replace runs on every create, including after a rebuild, so contentFl always ends
        // up holding a Draws fragment that matches the highlight set just above.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFl, resFrag).commit();


    }

    @Override
    public void onClick(View v) {

        // Every case does the same three steps: it replaces the fragment, swaps the two icons on
        // all three tabs, and recolours all three labels, so no earlier selection's look is left
        // behind.
        switch (v.getId()) {
            case R.id.layDraws:
                DrawsFrag drawsFrag = DrawsFrag.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentFl, drawsFrag).commit();
                layDrawsimage.setVisibility(View.GONE);
                layDrawsImageRed.setVisibility(View.VISIBLE);
                layResultsimage.setVisibility(View.VISIBLE);
                layResultsImageRed.setVisibility(View.GONE);
                laycheckerimage.setVisibility(View.VISIBLE);
                layCheckImageRed.setVisibility(View.GONE);
                draws.setTextColor(getResources().getColor(R.color.red));
                result.setTextColor(getResources().getColor(R.color.blue));
                checker.setTextColor(getResources().getColor(R.color.blue));

                break;

            case R.id.layResults:
                ResultsFrag resFrag = ResultsFrag.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentFl, resFrag).commit();
                layResultsimage.setVisibility(View.GONE);
                layResultsImageRed.setVisibility(View.VISIBLE);
                layDrawsimage.setVisibility(View.VISIBLE);
                layDrawsImageRed.setVisibility(View.GONE);
                laycheckerimage.setVisibility(View.VISIBLE);
                layCheckImageRed.setVisibility(View.GONE);
                result.setTextColor(getResources().getColor(R.color.red));
                draws.setTextColor(getResources().getColor(R.color.blue));
                checker.setTextColor(getResources().getColor(R.color.blue));
                break;
            case R.id.layChecker:
                CheckerFrag checkerFrag = CheckerFrag.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentFl, checkerFrag).commit();
                layDrawsimage.setVisibility(View.VISIBLE);
                layDrawsImageRed.setVisibility(View.GONE);
                layResultsimage.setVisibility(View.VISIBLE);
                layResultsImageRed.setVisibility(View.GONE);
                laycheckerimage.setVisibility(View.GONE);
                layCheckImageRed.setVisibility(View.VISIBLE);
                checker.setTextColor(getResources().getColor(R.color.red));
                draws.setTextColor(getResources().getColor(R.color.blue));
                result.setTextColor(getResources().getColor(R.color.blue));
                break;
        }

    }
}
