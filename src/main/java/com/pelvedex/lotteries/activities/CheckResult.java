/*
 * Lets the user pick a set of main and additional lottery numbers on an on-screen number grid,
 * then checks those picks against the draws held by the application singleton. onCreate reads the
 * counts and ranges from the launching Intent, builds one GridModel per number and fills the pick
 * buffers with the "0" empty marker. The slot row at the top and the grid below stay in step
 * through a cursor position that is passed into each new GridAdapter. Grid taps write into
 * selectedMain or selectedSpecial and rebuild the adapter. The check button copies the picks into
 * regular and special for MyListAdapter, and Clear resets all of that shared state.
 */
package com.pelvedex.lotteries.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ui.NetworkImageView;
import com.linearlistview.LinearListView;
import com.pelvedex.lotteries.FitGridView.FitGridView;
import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.adapters.HorizontalRegularNumberAdapter;
import com.pelvedex.lotteries.model.GridModel;
import com.pelvedex.lotteries.model.LottoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckResult extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pick buffers indexed like the slot row, with "0" marking an empty slot. selectedMain has
     * guess_count entries. selectedSpecial has guess_count + additional_count entries, so a
     * special pick in slot k is stored at index k and its first guess_count entries stay "0".
     */
    private String[] selectedMain,selectedSpecial;
    private int guess_count,additional_count;
    /**
     * Read only for their lengths when initViews sizes the pick buffers, so they must be allocated
     * before initViews runs.
     */
    private int[] regularArray, specialArray;
    /**
     * Raw lists filled by the check button with the non-"0" picks, then handed to MyListAdapter as
     * its ArrayList<String> arguments.
     */
    private ArrayList regular = new ArrayList(), special = new ArrayList();
    private LinearLayout linearKeyboard;
    private Button btnCheckNumber, btnClear;
    private ImageView ivBackArrow;
    private NetworkImageView networkImageViewSecondView;
    private TextView tvClose, tvLeftText;
    private LinearListView regularNumberLinearListView;
    private Animation bottomUp, bottomDown;
    /**
     * One GridModel per selectable number. Every GridAdapter shares these same objects, so their
     * selected flags survive each adapter rebuild until Clear resets them.
     */
    private ArrayList<GridModel> additional_end_rangeArrayList = new ArrayList<>(),
            guess_end_rangeArrayList = new ArrayList<>();
    private FitGridView gridViewRegularNumber;
    private ListView listView;
    /**
     * EditText slots of the top row, in child order: guess_count main slots, then additional_count
     * special slots. An index into this list is the cursor position that GridAdapter receives.
     */
    private ArrayList<EditText> textViewArrayList = new ArrayList<>();
    /**
     * Screen width in pixels, set in initViews; grid cells are sized from it.
     */
    private int width = 0;
    private MyListAdapter myListAdapter;
    /**
     * Past draws; MyListAdapter shows one result row per entry.
     */
    private ArrayList<LottoModel> lottoModelArrayList = new ArrayList<>();

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any view work because MyListAdapter reads this list when results are
        // shown.
        lottoModelArrayList = TheLotterApplication.getInstance().getSplashModel().getLottoModelArrayList();
        Intent intent = getIntent();
        intent.getStringArrayListExtra("regularNumber");
        intent.getStringExtra("guess_start_range");
        intent.getStringExtra("guess_end_range");
        intent.getStringExtra("additional_start_range");
        intent.getStringExtra("additional_end_range");
        // Counts arrive as strings; a missing or non-numeric extra makes parseInt throw, so the
        // activity cannot start without both.
        guess_count = Integer.parseInt(intent.getStringExtra("guess_count"));
        additional_count = Integer.parseInt(intent.getStringExtra("additional_count"));
        // Must come before initViews, which takes the pick buffer sizes from these array lengths.
        regularArray = new int[guess_count];
        specialArray = new int[additional_count];
        // The layout has to be set before initViews looks views up by id.
        setContentView(R.layout.activity_check_result);
        initViews();
        initClickListeners();

        networkImageViewSecondView.setImageUrl(intent.getStringExtra("imageLink"), TheLotterApplication.getInstance().getImageLoader());
        int endRange = Integer.parseInt(intent.getStringExtra("guess_end_range"));
        int additional_endRange = Integer.parseInt(intent.getStringExtra("additional_end_range"));

        // Values run from 1 to endRange inclusive, so an end range of 49 gives "1" to "49".
        // Because no value is "0", a number can never be mistaken for the empty marker.
        for (int i = 1; i <= endRange; i++) {
            GridModel gridModel=new GridModel();
            gridModel.setValue(String.valueOf(i));
            gridModel.setSelected(false);
            guess_end_rangeArrayList.add(gridModel);
        }

        // An additional end range of 0 leaves this list empty, which the main-number tap handler
        // treats as having no additional numbers to pick.
        for (int i = 1; i <= additional_endRange; i++) {
            GridModel gridModel=new GridModel();
            gridModel.setValue(String.valueOf(i));
            gridModel.setSelected(false);
            additional_end_rangeArrayList.add(gridModel);
        }

        // Every slot starts as "0"; the check button and the tap handlers treat any other value as
        // a pick, so this must happen before the first tap.
        for(int i=0; i<selectedSpecial.length;i++){
            selectedSpecial[i]="0";
        }

        for(int i=0; i<selectedMain.length;i++){
            selectedMain[i]="0";
        }

        // The slot row adapter gets both counts and the screen width to lay out one slot per
        // number.
        regularNumberLinearListView.setAdapter(new HorizontalRegularNumberAdapter(CheckResult.this, guess_count , additional_count , width));
        // Collects the slot EditTexts in child order, so a list index equals the slot position
        // used as the cursor.
        for (int i = 0; i < regularNumberLinearListView.getChildCount(); i++) {
            View v = regularNumberLinearListView.getChildAt(i);
            EditText tv = (EditText) v.findViewById(R.id.etNumber);
            textViewArrayList.add(tv);
        }
        // Marks the first slot as the cursor; this needs the row to hold at least one slot.
        textViewArrayList.get(0).setBackground(getResources().getDrawable(R.drawable.index_drawable));
        // Slides the keyboard up when the layout starts it hidden, and hides the results list
        // behind it.
        if (linearKeyboard.getVisibility() == View.INVISIBLE) {
            linearKeyboard.startAnimation(bottomUp);
            tvClose.startAnimation(bottomUp);
            tvClose.setVisibility(View.VISIBLE);
            linearKeyboard.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
        // Cursor 0 makes the adapter show the main-number grid first.
        gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, 0));

        // Tapping a slot moves the cursor to it and rebuilds the grid for that section.
        regularNumberLinearListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                for (int i = 0; i < textViewArrayList.size(); i++) {
                    // Main slot: the keyboard reopens only when it is GONE, which happens after
                    // close, after a successful check or after the last pick. Main slots are
                    // reset, the tapped one is highlighted, and the grid shows main numbers.
                    if(position<guess_count){
                        if (linearKeyboard.getVisibility() == View.GONE) {
                            linearKeyboard.startAnimation(bottomUp);
                            tvClose.startAnimation(bottomUp);
                            linearKeyboard.setVisibility(View.VISIBLE);
                            tvClose.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.INVISIBLE);
                        }

                        // Row size minus additional_count equals guess_count when there is one
                        // slot per number, so only the main slots are restyled here.
                        for (int j = 0; j < textViewArrayList.size()- additional_count; j++) {

                            textViewArrayList.get(j).setBackground(getResources().getDrawable(R.drawable.square_drawable));
                        }
                        textViewArrayList.get(position).setBackground(getResources().getDrawable(R.drawable.index_drawable));


                        for (int j = guess_count; j < textViewArrayList.size(); j++) {
                            textViewArrayList.get(j).setBackground(getResources().getDrawable(R.drawable.square_filled_drawable));
                        }

                        gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, position));
                    }else if (position>=guess_count){
                        if (linearKeyboard.getVisibility() == View.GONE) {
                            linearKeyboard.startAnimation(bottomUp);
                            tvClose.startAnimation(bottomUp);
                            linearKeyboard.setVisibility(View.VISIBLE);
                            tvClose.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.INVISIBLE);
                        }

                        for (int j = 0; j < textViewArrayList.size()- additional_count; j++) {

                            textViewArrayList.get(j).setBackground(getResources().getDrawable(R.drawable.square_drawable));
                        }

                        for (int j = guess_count; j < textViewArrayList.size(); j++) {
                            textViewArrayList.get(j).setBackground(getResources().getDrawable(R.drawable.square_filled_drawable));
                        }

                        gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, position));
                        textViewArrayList.get(position).setBackground(getResources().getDrawable(R.drawable.index_drawable_orange));
                    }
                }
            }
        });


    }

    /**
     * Close, check, back and clear all go through the onClick switch.
     */
    private void initClickListeners() {
        tvClose.setOnClickListener(this);
        btnCheckNumber.setOnClickListener(this);
        ivBackArrow.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // selectedSpecial spans the whole row so that its indices match slot positions and the
        // special tap handler can write at the cursor index.
        selectedMain =new  String[regularArray.length];
        selectedSpecial=new  String[regularArray.length + specialArray.length];
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Grid cells are sized as a fraction of this width.
        width = metrics.widthPixels;
        linearKeyboard=(LinearLayout)findViewById(R.id.linearKeyboard);
        btnCheckNumber=(Button) findViewById(R.id.btnCheckNumber);
        btnClear=(Button) findViewById(R.id.btnClear);
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        listView =(ListView)findViewById(R.id.listView);
        ivBackArrow=(ImageView)findViewById(R.id.backImage);
        networkImageViewSecondView=(NetworkImageView)findViewById(R.id.networkImageViewSecondView);
        tvClose=(TextView)findViewById(R.id.tvClose);
        tvLeftText=(TextView)findViewById(R.id.tvLeftText);
        tvLeftText.setText("+ Choose " + guess_count);
        gridViewRegularNumber=(FitGridView)findViewById(R.id.gridViewRegularNumber);
        regularNumberLinearListView=(LinearListView) findViewById(R.id.regularNumberLinearListView);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()){
            case R.id.backImage:{
                finish();
                break;
            }
            case R.id.btnClear:{
                // Results are detached only when they were shown. myListAdapter is set only by a
                // successful check, and that is the only place listView gets an adapter.
                if(listView.getAdapter()!=null){
                    listView.setAdapter(null);
                    myListAdapter.notifyDataSetChanged();
                }

                // Cleared only when both lists hold picks; the check button clears them itself
                // before every rebuild, so stale picks are not reused.
                if(regular.size()!=0 && special.size()!=0){
                    regular.clear();
                    special.clear();
                }

                // Every slot goes back to the "0" marker so that the next check sees no picks.
                for(int i=0; i<selectedSpecial.length;i++){
                    selectedSpecial[i]="0";
                }

                for(int i=0; i<selectedMain.length;i++){
                    selectedMain[i]="0";
                }

                // Empties the slot texts and the grid flags, then rebuilds the grid with the
                // cursor back on the first main slot.
                for (int i = 0; i < textViewArrayList.size(); i++) {
                    textViewArrayList.get(i).setText("");
                }

                for (int i = 0; i < guess_end_rangeArrayList.size(); i++) {
                    guess_end_rangeArrayList.get(i).setSelected(false);
                }

                for (int i = 0; i < additional_end_rangeArrayList.size(); i++) {
                    additional_end_rangeArrayList.get(i).setSelected(false);
                }
                gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, 0));

                break;
            }
            case R.id.btnCheckNumber:{
                // Rebuild the picked numbers from the current selection on every check
                regular.clear();
                special.clear();
                // Only non-"0" entries count. For example, guess_count 5 with selectedMain
                // ["3","17","0","22","0"] gives a regular list of size 3.
                List<String> asList = Arrays.asList(selectedMain);
                for (int i = 0; i < asList.size(); i++) {
                    if(!asList.get(i).equals("0")){
                        regular.add(asList.get(i));
                    }
                }
                // The unused leading entries of selectedSpecial stay "0", so only real special
                // picks reach this list.
                List<String> asList2 = Arrays.asList(selectedSpecial);
                for (int i = 0; i < asList2.size(); i++) {
                    if(!asList2.get(i).equals("0")){
                        special.add(asList2.get(i));
                    }
                }
                // Results are shown only when every slot is filled; the keyboard is hidden and the
                // list gets one row per draw. Otherwise a toast asks for the rest and the keyboard
                // stays open.
                if(regular.size()==guess_count && special.size() == additional_count){
                    tvClose.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    myListAdapter = new MyListAdapter(CheckResult.this, regular, special);
                    listView.setAdapter(myListAdapter);
                }else{
                    Toast.makeText(this,"Select all numbers",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tvClose:{
                // Slides the keyboard down only if it is currently showing.
                if (linearKeyboard.getVisibility() == View.VISIBLE) {
                    tvClose.startAnimation(bottomDown);
                    linearKeyboard.setVisibility(View.GONE);
                    tvClose.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Shows either the main or the additional number grid, chosen by the cursor position. While
     * binding it recolours the close bar, the grid and the slot row for that section. Each tap
     * changes the pick buffers and installs a new adapter with the updated cursor.
     */
    private class GridAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<GridModel> guess_end_rangeArrayList,additional_end_rangeArrayList,gridModels;
        private LayoutInflater inflater;
        /**
         * position is the cursor slot; the tap handler moves it before building the replacement
         * adapter.
         */
        private int position,guess_count,additional_count;
        private ArrayList<EditText> textViewArrayList;
        private GridAdapter(Context context, ArrayList<GridModel> guess_end_rangeArrayList, ArrayList<GridModel> additional_end_rangeArrayList, ArrayList<EditText> textViewArrayList, int guess_count, int additional_count, int position) {
            this.context = context;
            this.position = position;
            this.guess_end_rangeArrayList=guess_end_rangeArrayList;
            this.additional_end_rangeArrayList=additional_end_rangeArrayList;
            this.guess_count=guess_count;
            this.additional_count=additional_count;
            this.textViewArrayList=textViewArrayList;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With guess_count 5 and additional_count 2, cursors 0 to 4 select the main list and 5
            // to 6 the additional list. The position == 0 test also picks the main list when
            // guess_count is 0.
            if(position==0 || position<guess_count){
                gridModels=guess_end_rangeArrayList;
            }
            else if(position>=guess_count){
                gridModels=additional_end_rangeArrayList;
            }
        }

        @Override
        public int getCount() {
            // An additional range of 0 gives an empty grid here.
            return gridModels.size();
        }

        @Override
        public Object getItem(int i) {
            return gridModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            GridViewHolder gridViewHolder;
            // Reuses the cached TextView when the view is recycled. New cells are squares at 10%
            // of the screen width, so a 1080 px screen gives 108 px cells.
            if (view == null) {
                view = inflater.inflate(R.layout.item_grid, null);
                gridViewHolder = new GridViewHolder();
                gridViewHolder.etNumber = (TextView) view.findViewById(R.id.etNumber);
                gridViewHolder.etNumber.setWidth((int) (width * 0.1));
                gridViewHolder.etNumber.setHeight((int) (width * 0.1));
                view.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) view.getTag();
            }

            // The value is set on every bind because recycled cells still carry the previous
            // number.
            gridViewHolder.etNumber.setText(gridModels.get(i).getValue());

            for (int j = 0; j < textViewArrayList.size(); j++) {

                // Main section: each cell takes the selected or unselected blue drawable from its
                // model flag, and the close bar and grid turn blue. In the slot row only the
                // cursor slot gets index_drawable, and the special slots get the filled drawable.
                if(position<guess_count){
                    if(gridModels.get(i).isSelected()){
                        gridViewHolder.etNumber.setBackground(context.getResources().getDrawable(R.drawable.item_grid_selected_blue));
                        gridViewHolder.etNumber.setTextColor(Color.WHITE);
                    }else{
                        gridViewHolder.etNumber.setBackground(context.getResources().getDrawable(R.drawable.item_grid_not_selected_blue));
                        gridViewHolder.etNumber.setTextColor(Color.WHITE);
                    }
                    tvClose.setTextColor(Color.WHITE);
                    tvClose.setBackgroundColor(Color.parseColor("#6292DD"));
                    gridViewRegularNumber.setBackgroundColor(Color.parseColor("#6292DD"));
                    for (int k = 0; k < textViewArrayList.size()- additional_count; k++) {
                        textViewArrayList.get(k).setBackground(getResources().getDrawable(R.drawable.square_drawable));
                    }

                    textViewArrayList.get(position).setBackground(getResources().getDrawable(R.drawable.index_drawable));


                    for (int k = guess_count; k < textViewArrayList.size(); k++) {
                        textViewArrayList.get(k).setBackground(getResources().getDrawable(R.drawable.square_filled_drawable));
                    }
                }
                else if (position>=guess_count){
                    if(gridModels.get(i).isSelected()){
                        gridViewHolder.etNumber.setBackground(context.getResources().getDrawable(R.drawable.item_grid_selected_yellow));
                        gridViewHolder.etNumber.setTextColor(Color.WHITE);
                    }else{
                        gridViewHolder.etNumber.setBackground(context.getResources().getDrawable(R.drawable.item_grid_not_selected_yellow));
                        gridViewHolder.etNumber.setTextColor(Color.WHITE);
                    }
                    tvClose.setBackgroundColor(Color.parseColor("#FECC45"));
                    tvClose.setTextColor(Color.parseColor("#FF6F23"));
                    gridViewRegularNumber.setBackgroundColor(Color.parseColor("#FECC45"));
                    for (int k = 0; k < textViewArrayList.size()- additional_count; k++) {
                        textViewArrayList.get(k).setBackground(getResources().getDrawable(R.drawable.square_drawable));
                    }


                    for (int k = guess_count; k < textViewArrayList.size(); k++) {
                        textViewArrayList.get(k).setBackground(getResources().getDrawable(R.drawable.square_filled_drawable));
                    }
                    textViewArrayList.get(position).setBackground(getResources().getDrawable(R.drawable.index_drawable_orange));
                }

            }
            // Each cell toggles its number in the section currently shown; i is captured so the
            // handler refers to this cell's model.
            gridViewHolder.etNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  String numberPressed="";
                    // Main section tap.
                    if(position<guess_count){
                        numberPressed = gridModels.get(i).getValue();
                        // A number already picked is removed instead. index is the slot that holds
                        // it, that slot is emptied and reset to "0", and the cursor jumps to the
                        // freed slot.
                        if (Arrays.asList(selectedMain).contains(numberPressed)) {

                            int index = Arrays.asList(selectedMain).indexOf(numberPressed);
                            gridModels.get(i).setSelected(false);
                            textViewArrayList.get(index).setText("");
                            position = index;
                            selectedMain[index]="0";
                            gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, position));

                        } else if(!Arrays.asList(selectedMain).contains(numberPressed)){

                            // A new number goes into the first empty slot, whatever the cursor is,
                            // and the cursor advances by one from where it was. Picking "3" then
                            // "17" gives ["3","17","0","0","0"] with position going 0, 1, 2. If no
                            // slot is "0", nothing is written and the cursor stays.
                            for (int j = 0; j < selectedMain.length ; j++) {

                                if(selectedMain[j].equals("0")){
                                    selectedMain[j]=numberPressed;
                                    gridModels.get(i).setSelected(true);
                                    textViewArrayList.get(j).setText(numberPressed);
                                    position=position+1;
                                    break;
                                }else {
                                    continue;
                                }

                            }

                            // Once position reaches guess_count, the new adapter's constructor
                            // switches to the additional list, so the user moves on to special
                            // numbers without tapping a slot.
                            gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, position));

                        }

                        // When there are no additional numbers, filling the last main slot closes
                        // the keyboard straight away.
                        if(position==guess_count && additional_end_rangeArrayList.size()==0 && linearKeyboard.getVisibility()==View.VISIBLE){
                            linearKeyboard.setVisibility(View.GONE);
                            tvClose.setVisibility(View.GONE);
                        }


                        Log.i("","");

                    }
                    else if(position>=guess_count){
                        numberPressed = gridModels.get(i).getValue();

                        if (!Arrays.asList(selectedSpecial).contains(numberPressed)) {

                            // The search starts at the cursor, not at guess_count. With
                            // guess_count 5 and cursor 5, the first pick goes to index 5 and the
                            // cursor becomes 6.
                            for (int j = position; j < selectedSpecial.length; j++) {

                                if (selectedSpecial[j].equals("0")) {
                                    selectedSpecial[j]=numberPressed;
                                    gridModels.get(i).setSelected(true);
                                    textViewArrayList.get(j).setText(numberPressed);
                                    position=position+1;

                                    break;
                                }

                            }


                        } else {

                            // Removing a special pick: indexOf finds its slot, which is always at
                            // or past guess_count, and the cursor jumps back to it.
                            int index = Arrays.asList(selectedSpecial).indexOf(numberPressed);
                            gridModels.get(i).setSelected(false);
                            textViewArrayList.get(index).setText("");
                            position = index;
                            selectedSpecial[index]="0";

                        }

                        // Rebuilt after both adding and removing so that the flags and the cursor
                        // highlight are redrawn.
                        gridViewRegularNumber.setAdapter(new GridAdapter(CheckResult.this, guess_end_rangeArrayList, additional_end_rangeArrayList , textViewArrayList, guess_count , additional_count, position));

                        // Filling the final slot moves the cursor past the row, and the keyboard
                        // closes.
                        if(position==(guess_count+additional_count) && linearKeyboard.getVisibility()==View.VISIBLE){
                            linearKeyboard.setVisibility(View.GONE);
                            tvClose.setVisibility(View.GONE);
                        }

                    }
                }
            });


            return view;
        }
    }

    /**
     * Caches the grid cell's number view for recycling.
     */
    private class GridViewHolder {
        private TextView etNumber;
    }


    /**
     * Lists each stored draw with its balls, marking those that match the user's picks and
     * counting the matches.
     */
    private class MyListAdapter extends  BaseAdapter{
        private Context context;
        private LayoutInflater mInflater;
        private ArrayList<String> regular;
        private ArrayList<String> special;
        private LayoutInflater inflater;

        private MyListAdapter(Context context, ArrayList<String> regular, ArrayList<String> special) {
            this.context = context;
            mInflater =  LayoutInflater.from(context);
            this.regular=regular;
            this.special=special;
        }

        @Override
        public int getCount() {
            // One row per draw, not per pick.
            return lottoModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return lottoModelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A fresh row is inflated on every call instead of reusing the recycled view, so balls
            // appended to llRow never pile up across rebinds.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_check_number, null, false);

            TextView text = (TextView) view.findViewById(R.id.tvDate);
            TextView tvWinOrNot = (TextView) view.findViewById(R.id.tvWinOrNot);
            LinearLayout llRow = (LinearLayout) view.findViewById(R.id.llRow);
            RelativeLayout rlMain = (RelativeLayout)view.findViewById(R.id.rlMain);

            text.setText(lottoModelArrayList.get(i).getDraw_date());
            // Starts as "No Win" and is replaced below only when something matches.
            tvWinOrNot.setText("No Win");
            int matched = 0;
            // A regular result list containing "none" means the draw has no numbers to show, so no
            // balls are drawn; rlMain is made visible only in this case.
            if(!lottoModelArrayList.get(i).getResult_regular_numbers().contains("none")){
                rlMain.setVisibility(View.VISIBLE);
                for (int j = 0; j < lottoModelArrayList.get(i).getResult_regular_numbers().size(); j++) {

                View ballView = mInflater.inflate(R.layout.simple_textview, llRow, false);
                TextView tvRegular = (TextView) ballView.findViewById(R.id.tvText);
                // Matching uses string equality, so a drawn number counts only when its text
                // equals a picked value exactly. A match gets the checked yellow drawable and adds
                // to matched.
                if(regular.contains(lottoModelArrayList.get(i).getResult_regular_numbers().get(j))){
                    tvRegular.setBackground(context.getResources().getDrawable(R.drawable.yellow_checked_drawable));
                    matched++;
                }else{
                    tvRegular.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle));
                }
                tvRegular.setText(lottoModelArrayList.get(i).getResult_regular_numbers().get(j));
                tvRegular.setTextColor(Color.BLACK);
                llRow.addView(ballView);

                }

            }
            // Special balls are judged the same way with red drawables. They are appended to the
            // same llRow, so they follow the regular balls.
            if(!lottoModelArrayList.get(i).getResult_special_numbers().contains("none")) {

                for (int j = 0; j < lottoModelArrayList.get(i).getResult_special_numbers().size(); j++) {
                    View ballView = mInflater.inflate(R.layout.simple_textview, llRow, false);
                    TextView tvRegular = (TextView) ballView.findViewById(R.id.tvText);
                    if (special.contains(lottoModelArrayList.get(i).getResult_special_numbers().get(j))) {
                        tvRegular.setBackground(context.getResources().getDrawable(R.drawable.red_checked_drawable));
                        matched++;
                    } else {
                        tvRegular.setBackground(context.getResources().getDrawable(R.drawable.red_circle));
                    }
                    tvRegular.setText(lottoModelArrayList.get(i).getResult_special_numbers().get(j));
                    tvRegular.setTextColor(Color.BLACK);
                    llRow.addView(ballView);
                }


            }
            // matched adds regular and special hits together. Picks 3,17,22,30,41 plus 5 against a
            // draw of 3,8,22,35,40 plus 5 show "3 Matched".
            if (matched > 0) {
                tvWinOrNot.setText(matched + " Matched");
            }

            return view;
        }
    }

}
