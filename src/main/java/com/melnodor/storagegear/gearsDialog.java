/*
 * Shows up to thirty gear image buttons in a dialog and reports the one the user taps to the
 * hosting registActivity. onCreateDialog reads the integer "position" argument, wires every button
 * to this fragment's onClick, and hides a different subset of buttons for positions 0, 4 and 8,
 * with a shared fallback for any other value. onClick turns the tapped button's resource entry
 * name into a number, passes it to registActivity.setAfterGear, then closes the dialog. The
 * argument bundle must be set before the dialog is created, and the fragment must be shown from a
 * registActivity or the cast in onClick fails.
 */
package com.melnodor.storagegear;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class gearsDialog extends DialogFragment implements View.OnClickListener {

    Dialog dialog;
    /**
     * Each gN field holds the button with resource id gearN from the gears_dialog layout; they are
     * assigned only in onCreateDialog, so they are null before it runs.
     */
    private ImageButton g1;
    private ImageButton g2;
    private ImageButton g3;
    private ImageButton g4;
    private ImageButton g5;
    private ImageButton g6;
    private ImageButton g7;
    private ImageButton g8;
    private ImageButton g9;
    private ImageButton g10;

    private ImageButton g11;
    private ImageButton g12;
    private ImageButton g13;
    private ImageButton g14;
    private ImageButton g15;
    private ImageButton g16;
    private ImageButton g17;
    private ImageButton g18;
    private ImageButton g19;
    private ImageButton g20;

    private ImageButton g21;
    private ImageButton g22;
    private ImageButton g23;
    private ImageButton g24;
    private ImageButton g25;
    private ImageButton g26;
    private ImageButton g27;
    private ImageButton g28;
    private ImageButton g29;
    private ImageButton g30;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // The returned Dialog is created here and owns the content view that the button lookups
        // below search.
        Dialog dialog = new Dialog(getActivity());
        // getArguments() must be non-null or this throws a NullPointerException; a bundle without
        // "position" yields 0 from getInt, which selects the first visibility branch below.
        int num = getArguments().getInt("position");
        // Must run before the findViewById calls: until a content view is set they find nothing,
        // and the setOnClickListener calls would throw on null.
        dialog.setContentView(R.layout.gears_dialog);
        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gears_dialog, null);
        ad.setView(view);
        // Button gearN is stored in field gN; the layout must contain all thirty ids or the
        // listener wiring below fails on a null.
        g1 = dialog.findViewById(R.id.gear1);
        g2 = dialog.findViewById(R.id.gear2);
        g3 = dialog.findViewById(R.id.gear3);
        g4 = dialog.findViewById(R.id.gear4);
        g5 = dialog.findViewById(R.id.gear5);
        g6 = dialog.findViewById(R.id.gear6);
        g7 = dialog.findViewById(R.id.gear7);
        g8 = dialog.findViewById(R.id.gear8);
        g9 = dialog.findViewById(R.id.gear9);
        g10 = dialog.findViewById(R.id.gear10);

        g11 = dialog.findViewById(R.id.gear11);
        g12 = dialog.findViewById(R.id.gear12);
        g13 = dialog.findViewById(R.id.gear13);
        g14 = dialog.findViewById(R.id.gear14);
        g15 = dialog.findViewById(R.id.gear15);
        g16 = dialog.findViewById(R.id.gear16);
        g17 = dialog.findViewById(R.id.gear17);
        g18 = dialog.findViewById(R.id.gear18);
        g19 = dialog.findViewById(R.id.gear19);
        g20 = dialog.findViewById(R.id.gear20);

        g21 = dialog.findViewById(R.id.gear21);
        g22 = dialog.findViewById(R.id.gear22);
        g23 = dialog.findViewById(R.id.gear23);
        g24 = dialog.findViewById(R.id.gear24);
        g25 = dialog.findViewById(R.id.gear25);
        g26 = dialog.findViewById(R.id.gear26);
        g27 = dialog.findViewById(R.id.gear27);
        g28 = dialog.findViewById(R.id.gear28);
        g29 = dialog.findViewById(R.id.gear29);
        g30 = dialog.findViewById(R.id.gear30);

        // All thirty buttons share this fragment as listener; onClick tells them apart by resource
        // name, not by field.
        g1.setOnClickListener(this);
        g2.setOnClickListener(this);
        g3.setOnClickListener(this);
        g4.setOnClickListener(this);
        g5.setOnClickListener(this);
        g6.setOnClickListener(this);
        g7.setOnClickListener(this);
        g8.setOnClickListener(this);
        g9.setOnClickListener(this);
        g10.setOnClickListener(this);

        g11.setOnClickListener(this);
        g12.setOnClickListener(this);
        g13.setOnClickListener(this);
        g14.setOnClickListener(this);
        g15.setOnClickListener(this);
        g16.setOnClickListener(this);
        g17.setOnClickListener(this);
        g18.setOnClickListener(this);
        g19.setOnClickListener(this);
        g20.setOnClickListener(this);

        g21.setOnClickListener(this);
        g22.setOnClickListener(this);
        g23.setOnClickListener(this);
        g24.setOnClickListener(this);
        g25.setOnClickListener(this);
        g26.setOnClickListener(this);
        g27.setOnClickListener(this);
        g28.setOnClickListener(this);
        g29.setOnClickListener(this);
        g30.setOnClickListener(this);


        // Buttons 1 to 14 and 30 stay visible in every branch. Position 0 removes 19 to 27,
        // leaving 1 to 18 and 28 to 30.
        if(num == 0){
            g19.setVisibility(View.GONE);
            g20.setVisibility(View.GONE);
            g21.setVisibility(View.GONE);
            g22.setVisibility(View.GONE);
            g23.setVisibility(View.GONE);
            g24.setVisibility(View.GONE);
            g25.setVisibility(View.GONE);
            g26.setVisibility(View.GONE);
            g27.setVisibility(View.GONE);

        }
        else if(num == 4){
            // For position 4 the visible set is 1 to 14, 19 to 23, 29 and 30.
            g15.setVisibility(View.GONE);
            g16.setVisibility(View.GONE);
            g17.setVisibility(View.GONE);
            g18.setVisibility(View.GONE);

            g24.setVisibility(View.GONE);
            g25.setVisibility(View.GONE);
            g26.setVisibility(View.GONE);
            g27.setVisibility(View.GONE);
            g28.setVisibility(View.GONE);
        }
        else if(num == 8){
            // For position 8 the visible set is 1 to 14 and 24 to 30.
            g15.setVisibility(View.GONE);
            g16.setVisibility(View.GONE);
            g17.setVisibility(View.GONE);
            g18.setVisibility(View.GONE);
            g19.setVisibility(View.GONE);
            g20.setVisibility(View.GONE);
            g21.setVisibility(View.GONE);
            g22.setVisibility(View.GONE);
            g23.setVisibility(View.GONE);
        }
        else{
            // Any other position, negatives included, keeps only buttons 1 to 14 and 30 usable.
            g15.setVisibility(View.GONE);
            g16.setVisibility(View.GONE);
            g17.setVisibility(View.GONE);
            g18.setVisibility(View.GONE);
            g19.setVisibility(View.GONE);
            g20.setVisibility(View.GONE);
            g21.setVisibility(View.GONE);
            g22.setVisibility(View.GONE);
            g23.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, still reserves each button's space in the layout, so 24 to
            // 29 leave empty slots and button 30 keeps its place; invisible buttons also receive
            // no taps.
            g24.setVisibility(View.INVISIBLE);
            g25.setVisibility(View.INVISIBLE);
            g26.setVisibility(View.INVISIBLE);
            g27.setVisibility(View.INVISIBLE);
            g28.setVisibility(View.INVISIBLE);
            g29.setVisibility(View.INVISIBLE);
        }

        return dialog;
    }

    @Override
    public void onClick(View v){
        int viewId = v.getId();
        if(viewId == 30){
            viewId = 0;
        }
        // the button's resource name is "gearN"; N is the selected gear
        String num = getResources().getResourceEntryName(viewId);
        // Example: a tap on gear12 gives entry name "gear12", which becomes "12" here and 12 after
        // parsing; any other text left in the name would make parseInt throw
        // NumberFormatException.
        num = num.replaceAll("gear","");
        ((registActivity)getActivity()).setAfterGear(Integer.parseInt(num));
        // Closing after the value is delivered means one tap selects exactly one gear.
        dismiss();
    }
}
