/*
 * Starts MainActivity through the base class and prints its toolbar title and the rows of its
 * chapter and drawer lists to standard output. It asserts nothing.
 */
package com.branorex.chankya;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Not a test: starts the launcher screen and prints what it shows. Run it as the README says.
 */
public class AppStart extends ScreenTestBase {
    @Test
    public void show() throws Exception {
        MainActivity main = startMain();
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        print("Chapters", (ListView) main.findViewById(R.id.lsv_cat));
        print("Drawer", (ListView) main.findViewById(R.id.left_drawer));
    }

    /**
     * Builds every row with getView and no recycled view. A row's counter is printed in brackets
     * before its title only when it is visible, for example "[0]" followed by the title.
     */
    private static void print(String heading, ListView list) {
        System.out.println(heading + ":");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            TextView counter = (TextView) row.findViewById(R.id.txtConuter);
            System.out.println("  " + (counter.getVisibility() == android.view.View.VISIBLE ? "[" + counter.getText() + "] " : "")
                    + ((TextView) row.findViewById(R.id.textViewcat)).getText());
        }
    }
}
