/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the chat screen with the user named by the
 * "conversationId" argument; its view (EaseChatLayout) is built in code. */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.util.PathUtil;

import java.io.File;

public class EaseChatFragment extends Fragment {
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_DING_MSG = 4;

    public EaseChatLayout chatLayout;
    protected String conversationId;
    protected File cameraFile;
    protected Activity mContext;

    private final EMMessageListener messageListener = messages -> {
        for (EMMessage message : messages) {
            if (message.getFrom().equals(conversationId) && chatLayout != null) {
                chatLayout.post(() -> chatLayout.getChatMessageListLayout().refreshToLatest());
                return;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            conversationId = getArguments().getString("conversationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
        chatLayout.init(conversationId);
    }

    public void initListener() {
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EaseChatFragment.this.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chatLayout.getChatInputMenu().extendMenu.setOnItemClickListener(this::onChatExtendMenuItemClick);
        chatLayout.getChatMessageListLayout().setOnMessageLongClickListener(this::showMessageMenu);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void initData() {
        chatLayout.getChatMessageListLayout().refreshToLatest();
    }

    @Override
    public void onPause() {
        super.onPause();
        EasePreferenceManager.getInstance().saveUnSendMsgInfo(conversationId,
                chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().getText().toString());
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /** Called as the input text changes (the kit's hook; nothing to do by default). */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Items are told apart by the kit's resource ids extend_item_picture / extend_item_take_picture. */
    protected void onChatExtendMenuItemClick(int itemId, View view) {
        if (itemId == idOf("extend_item_take_picture")) {
            selectPicFromCamera();
        } else if (itemId == idOf("extend_item_picture")) {
            selectPicFromLocal();
        }
    }

    protected void selectPicFromCamera() {
        if (!checkSdCardExist()) {
            return;
        }
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(getContext(), cameraFile)), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    protected boolean checkSdCardExist() {
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!exist) {
            Toast.makeText(mContext, "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
        }
        return exist;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            onActivityResultForCamera(data);
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            onActivityResultForLocalPhotos(data);
        } else if (requestCode == REQUEST_CODE_DING_MSG) {
            onActivityResultForDingMsg(data);
        }
    }

    protected void onActivityResultForCamera(Intent data) {
        if (cameraFile != null && cameraFile.exists()) {
            chatLayout.sendImageMessage(Uri.parse(cameraFile.getAbsolutePath()));
        }
    }

    protected void onActivityResultForLocalPhotos(Intent data) {
        if (data != null && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        }
    }

    protected void onActivityResultForDingMsg(Intent data) {
        if (data != null) {
            chatLayout.sendMessage(EaseDingMessageHelper.get().createDingMessage(conversationId, data.getStringExtra("msg")));
        }
    }

    /** Lets a subclass hide items (findItemVisible) before a message's menu shows. */
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message) {
    }

    /** 删除 takes the message out of this conversation; 撤回 (own messages) out of both sides. */
    private void showMessageMenu(View view, EMMessage message) {
        int delete = View.generateViewId();
        int recall = idOf("action_chat_recall");
        EasePopupWindowHelper helper = new EasePopupWindowHelper();
        helper.addItemMenu(delete, "删除");
        // Only delete and, for the user's own messages, recall are offered here. The kit's default
        // message menu also has a copy item.
        if (message.getFrom().equals(EMClient.getInstance().getCurrentUser())) {
            helper.addItemMenu(recall, "撤回");
        }
        onPreMenu(helper, message);
        helper.show(view, itemId -> {
            if (itemId == recall) {
                EMClient.getInstance().chatManager().recallMessage(message);
            } else {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
                if (conversation != null) {
                    conversation.removeMessage(message.getMsgId());
                }
            }
            chatLayout.getChatMessageListLayout().refreshMessages();
        });
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }
}
