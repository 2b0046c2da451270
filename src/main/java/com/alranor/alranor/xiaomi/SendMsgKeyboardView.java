/*
 * Chat input bar that inflates view_send_msg_bottom into itself and switches between a more button
 * and a send button depending on whether the text box is empty. Tapping more clears focus, hides
 * the soft keyboard and toggles a horizontal menu row with camera and gallery items, and isOpen
 * tracks whether that row is shown. Focusing the text box closes the row. Send, more and menu taps
 * reach an optional OnKeyboardListener, and each callback is skipped while no listener is set.
 */
package com.alranor.alranor.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SendMsgMenuAdapter;
import com.alranor.alranor.model.MsgMenuBean;
import com.alranor.alranor.utils.Utils;

public class SendMsgKeyboardView extends LinearLayout{

    private ImageView ivMore;

    private TextView btnSend;

    private EditText etMsg;

    private RecyclerView rvMenu;

    private SendMsgMenuAdapter sendMsgMenuAdapter;

    /**
     * True while rvMenu is visible; only open and colse change it.
     */
    private boolean isOpen;

    public SendMsgKeyboardView(Context context) {
        this(context,null);
    }

    public SendMsgKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the layout is inflated exactly once per view.
        init();
    }

    private void init() {
        // attachToRoot true places the layout's children inside this LinearLayout, which lets
        // findViewById in assignViews find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_msg_bottom,this,true);
        assignViews();
        initView();
    }

    private void assignViews(){
        ivMore = findViewById(R.id.iv_more_vsmb);
        btnSend = findViewById(R.id.tv_send_vsmb);
        etMsg = findViewById(R.id.et_msg_vsmb);
        rvMenu = findViewById(R.id.rv_menu_vsmb);
    }

    private void initView(){
        ivMore.setOnClickListener(v -> {
            // Drops text focus and hides the keyboard before the menu is toggled.
            clearFocus();
            if (isOpen){
                colse();
            }else {
                open();
            }
            // The listener receives the state after the toggle: true means the menu was just
            // shown.
            if (onKeyboardListener != null){
                onKeyboardListener.more(isOpen);
            }

        });

        btnSend.setOnClickListener(v -> {
            if (onKeyboardListener != null){
                // The text is not cleared here; callers clear it with clearMsg.
                onKeyboardListener.send(Utils.getETtxt(etMsg));
            }
        });

        rvMenu.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        sendMsgMenuAdapter = new SendMsgMenuAdapter(getContext());
        rvMenu.setAdapter(sendMsgMenuAdapter);
        MsgMenuBean msgMenuBean = new MsgMenuBean();
        msgMenuBean.setImg(R.mipmap.camera_menu);
        msgMenuBean.setName(getContext().getString(R.string.camera));
        // Adapter positions follow add order, with 0 for camera and 1 for gallery, and the item
        // click resolves them through getItem(position).
        sendMsgMenuAdapter.add(msgMenuBean);

        MsgMenuBean msgMenuBean2 = new MsgMenuBean();
        msgMenuBean2.setImg(R.mipmap.gallery_menu);
        msgMenuBean2.setName(getContext().getString(R.string.gallery));
        sendMsgMenuAdapter.add(msgMenuBean2);

        sendMsgMenuAdapter.setOnItemClickListener((view, position) -> {
            if (onKeyboardListener != null){
                onKeyboardListener.menu(sendMsgMenuAdapter.getItem(position));
            }
        });

        etMsg.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                // Closing here does not call the listener's more, so a listener tracking isOpen
                // sees no event.
                colse();
            }
        });

        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the hidden button's space, so swapping the two does not shift
                // the layout.
                if (s != null && s.length() > 0){
                    ivMore.setVisibility(INVISIBLE);
                    btnSend.setVisibility(VISIBLE);
                }else {
                    ivMore.setVisibility(VISIBLE);
                    btnSend.setVisibility(INVISIBLE);
                }
            }
        });
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    /**
     * Null until setOnKeyboardListener is called.
     */
    private OnKeyboardListener onKeyboardListener;

    public interface OnKeyboardListener{
        void send(String msg);
        void more(boolean isOpen);
        void menu(MsgMenuBean menuBean);
    }

    public void clearMsg(){
        // Setting empty text fires afterTextChanged, which brings back the more button.
        etMsg.setText("");
        hideKeyboard();
    }

    @Override
    public void clearFocus() {
        etMsg.clearFocus();
        hideKeyboard();
    }

    public void hideKeyboard(){
        // Casts the context to Activity, so the view must be created with an Activity context.
        if (Utils.isSoftShowing((Activity) getContext())){
            // Reached only while Utils.isSoftShowing reports the keyboard as shown.
            Utils.showOrHide(getContext());
        }
    }

    public boolean isOpen(){
        return isOpen;
    }

    public void open(){
        // The guard makes repeated open calls do nothing.
        if (!isOpen){
            isOpen = true;
            rvMenu.setVisibility(VISIBLE);
        }
    }

    public void colse(){
        // Runs unconditionally, so repeated calls just reset the same state.
        isOpen = false;
        rvMenu.setVisibility(GONE);
    }
}
