/*
 * Customises a chat screen built on EaseChatFragment. It registers a goods message type, limits
 * the extend menu to picture and camera items, restores the unsent draft and hides voice input.
 * Camera photos and ding messages return through activity results, while album picks are sent
 * straight from the picker callback as image or video messages. An RxBus subscription made in
 * initData reloads messages on each EaseEvent and is ended in onDestroyView, so those two calls
 * pair up. Typing non-blank text posts a bus event, and the recall item is hidden for messages
 * older than two minutes.
 */
package com.prideza.app.model.chat.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.model.chat.ui.delegate.ChatGoodsAdapterDelegate;
import com.prideza.app.util.GlideEngine;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Subscription;

public class ChatFragment extends EaseChatFragment {
    private final static String TAG = ChatFragment.class.getSimpleName();
    /**
     * Reused for every album result: it is cleared and refilled, so it holds only the latest
     * selection.
     */
    ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Stays null until initData runs, and is kept so onDestroyView can end it.
     */
    private Subscription mEaseEventSubscription;

    @Override
    public void initView() {
        super.initView();
        // The type is registered in initView, before initData refreshes the list, so goods
        // messages are known when messages are first drawn.
        EaseMessageTypeSetManager.getInstance().addMessageType(ChatGoodsAdapterDelegate.class);
    }

    @Override
    public void initData() {
        super.initData();
        //重置扩展栏
        resetChatExtendMenu();
        // Restores the saved unsent draft for this conversation into the input field.
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setText(EasePreferenceManager.getInstance().getUnSendMsgInfo(conversationId));
        if (chatLayout.getChatInputMenu().getPrimaryMenu() != null) {
            //控制显示输入按钮样式
            chatLayout.getChatInputMenu().getPrimaryMenu().setMenuShowType(EaseInputMenuStyle.DISABLE_VOICE);
        }
        // Refreshing after the menu is set up loads the conversation's messages into the list.
        chatLayout.getChatMessageListLayout().refreshMessages();

        // Any non-null EaseEvent on the bus reloads the message list.
        // The subscription is ended in onDestroyView.
        mEaseEventSubscription = RxBus.getDefault().toObservable(EaseEvent.class)
                .subscribe(event -> {
                    if (event == null) {
                        return;
                    }
                    //刷新会话消息
                    chatLayout.getChatMessageListLayout().refreshMessages();
                });
    }

    /**
     * 重置扩展栏：【照片、相机】
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // Clearing first drops any items already registered, so only the two items below remain,
        // in this order.
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);

    }


    @Override
    public void initListener() {
        super.initListener();
    }



    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The text is trimmed first, so whitespace-only input posts nothing. Otherwise every
        // change posts code 2450: typing "a" then "b" posts twice.
        if (!StringUtils.isEmptys(s.toString().trim())) {
            RxBus.getDefault().post(new RxbusEventBaen(2450, "EasegoodsStr"));
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. The codes must match the codes used when the
        // activities were started.
        if (resultCode == Activity.RESULT_OK) {
            // The extend panel closes before any result is handled, whichever request code came
            // back.
            chatLayout.getChatInputMenu().hideExtendContainer();
            if (requestCode == REQUEST_CODE_CAMERA) { // 拍照
                onActivityResultForCamera(data);
            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                onActivityResultForLocalPhotos(data);
            } else if (requestCode == REQUEST_CODE_DING_MSG) {
                onActivityResultForDingMsg(data);
            }
        }
    }

    @Override
    protected void selectPicFromCamera() {
        // The helper receives the action to run together with the camera and storage permissions
        // that action needs.
        PermissionUtils.checkPermissions(getActivity(),
                () -> {
                    // Without usable storage the camera is not launched and nothing else happens.
                    if (!checkSdCardExist()) {
                        return;
                    }
                    // The name is the current user id followed by the millisecond clock; user "u1"
                    // at time 1000 gives "u11000.jpg". The file goes into the inherited cameraFile
                    // field.
                    cameraFile =
                            new File(
                                    PathUtil.getInstance().getImagePath(),
                                    EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                    // noinspection ResultOfMethodCallIgnored
                    cameraFile.getParentFile().mkdirs();

                    // The photo is written to a content URI for cameraFile. The result returns to
                    // onActivityResult with REQUEST_CODE_CAMERA, which routes it to
                    // onActivityResultForCamera.
                    startActivityForResult(
                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    .putExtra(
                                            MediaStore.EXTRA_OUTPUT,
                                            EaseCompat.getUriForFile(getContext(), cameraFile)),
                            REQUEST_CODE_CAMERA);

                }, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    @Override
    protected void selectPicFromLocal() {

        // This action is handed to the same permission helper with the same three permissions as
        // the camera path.
        PermissionUtils.checkPermissions(getActivity(),
                () -> {
                    EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），图片加载引擎
                            .setFileProviderAuthority("com.prideza.app.fileProvider")
                            .complexSelector(false, 4, 5)//第一个参数说明：是否需要同时选择照片和视频，false单独选择图片或者视频；后两个参数为最多可选择的数量
                            .start(new SelectCallback() {//选择结果回调
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {//photos：返回已选择的图片和视频集合。

                                    //把新的数据保存在一个数组中
                                    selectedPhotoList.clear();
                                    selectedPhotoList.addAll(photos);
                                    for (Photo photo : selectedPhotoList) {   //使用for循环遍历所有的图片对象
                                        // Items whose type is an image are sent as images. All
                                        // others take the video path.
                                        if (photo.type != null && photo.type.startsWith("image")) {
                                            // The album path is resolved to a real file path. An
                                            // image is sent only if that path is non-empty and the
                                            // file exists; otherwise a warning toast is shown.
                                            String realPath = UriUtils.getFilePath(mContext, photo.path);
                                            if (!StringUtils.isEmptys(realPath) && new File(realPath).exists()) {
                                                chatLayout.sendImageMessage(Uri.parse(realPath));
                                            } else {
                                                SmartToast.showWarningToast(getContext(), "图片异常,请重新发送", Toast.LENGTH_SHORT);
                                            }
                                        } else {
                                            if (!StringUtils.isEmptys(photo.path)) {
                                                // A video is sent from the album path as given, with
                                                // photo.duration narrowed to int.
                                                chatLayout.sendVideoMessage(Uri.parse(photo.path), (int) photo.duration);
                                            } else {
                                                SmartToast.showWarningToast(getContext(), "视频异常,请重新发送", Toast.LENGTH_SHORT);
                                            }
                                        }


                                    }

                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                },
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );


    }


    @Override
    protected void onActivityResultForDingMsg(Intent data) {
        if (data != null) {
            // The ding text comes from the result extra named msg and is passed on as is, even if
            // it is null.
            String ding = data.getStringExtra("msg");
            Log.d(TAG, "To send the ding-type msg, content: " + ding);

            // Builds the ding message for the current conversation and sends it through the chat
            // layout.
            EMMessage dingMessage = EaseDingMessageHelper.get().createDingMessage(conversationId, ding);
            chatLayout.sendMessage(dingMessage);
        }
    }


    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message) {
        long msgTime = message.getMsgTime();
        long nowTime = System.currentTimeMillis();
        // The age is the current time minus the send time in milliseconds. A message sent 150000
        // ms ago gives 150000 > 120000, so recall is hidden; at 60000 ms recall stays visible.
        long timeTuX = nowTime - msgTime;

        // A message older than two minutes loses the recall item.
        if (timeTuX > 2 * 60 * 1000) {
            helper.findItemVisible(R.id.action_chat_recall, false);
        }
    }

    @Override
    public void onDestroyView() {
        // The field is null if initData never ran. Unsubscribing stops bus events from refreshing
        // a chat layout whose view is being destroyed.
        if (mEaseEventSubscription != null) {
            mEaseEventSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
