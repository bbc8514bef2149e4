/*
 * Turns the stored question/answer pairs into one ButtonItem per pair, keeping the stored order.
 */
package data;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;

import listitems.ButtonItem;
import storage.MessageStore;

/**
 * The chat's question buttons, in the order of the questions file.
 */
public final class QuestionProvider {
    public static ArrayList<ButtonItem> getQuestionList(Context context) {
        JSONArray pairs = MessageStore.load(context);
        ArrayList<ButtonItem> questions = new ArrayList<>();
        for (int i = 0; i < pairs.length(); i++) {
            // Only each pair's question field is read here; an empty array gives an empty list.
            questions.add(new ButtonItem(pairs.optJSONObject(i).optString("question")));
        }
        return questions;
    }
}
