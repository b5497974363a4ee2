/*
 * Gives the template screens one place for template data: scanning local template files, parsing
 * and creating labels, calling the business server's template and group endpoints, and moving
 * cached files between the local and net folders. Every operation is a cold RxJava Observable, so
 * nothing runs until a subscriber arrives, and each subscription does the work again. Server calls
 * share one pattern: build a parameter map, sign it with HprtSecurity, post it synchronously with
 * OkGo, then parse the formatted JSON with Gson and pass the result code to ResultCodeDispatcher.
 * Local scans run as MyScanTemplateTask jobs on a shared thread pool and report back through
 * OnScanTemplateListener.
 */
package com.allavio.template.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.Toaster;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lee.editorpanel.EditorPanel;
import com.lzy.okgo.OkGo;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.FileUtils;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringCheckUtils;
import com.allavio.base.utils.StringUtils;
import com.allavio.base.utils.language.LanguageHelper;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.GetTokenResponse;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.bean.TemplateNet;
import com.allavio.provider.data.bean.UploadTemplateResponse;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.provider.data.template.FileInfo;
import com.allavio.provider.data.template.ObjectList;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.provider.ITemplateProvider;
import com.allavio.provider.utils.TemplateHelper;
import com.allavio.template.data.bean.ConsumerSortItem;
import com.allavio.template.data.bean.Group;
import com.allavio.template.data.bean.TemplateLocal;
import com.allavio.template.data.protocol.response.AddGroupResponse;
import com.allavio.template.data.protocol.response.DeleteTemplateResponse;
import com.allavio.template.data.protocol.response.EmptyDataResponse;
import com.allavio.template.data.protocol.response.TemplateConsumerNewResponse;
import com.allavio.template.data.protocol.response.TemplateOpenGroupResponse;
import com.allavio.template.model.ITemplateModel;

import hprt.com.evteren.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class TemplateModel implements ITemplateModel {
    /**
     * Sent as the appid parameter in every signed request built below, so all of them carry the
     * same value.
     */
    private static final String APP_ID = "YOUR_APP_ID";

    /**
     * Counts scan tasks created but not yet finished. The task constructors increment it and
     * checkIsFinished decrements it. The counter is shared by every scan on this model instance,
     * and each scan submits one task, which reports its own finish.
     */
    private AtomicInteger taskCount = new AtomicInteger();

    /**
     * One pool serves every scan on this model, sized to the CPU core count plus one; a new
     * subscription queues a task here and does not block the subscribing thread.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    /**
     * Matches on a case-sensitive suffix only, so "a.tprt" and "a.tprts" pass while "a.TPRT" or
     * "a.tprt.bak" do not; listFiles applies it to direct children only, never to subfolders.
     */
    private FileFilter templateFilter = file ->
            file.getName().endsWith(".tprt") || file.getName().endsWith(".tprts");

    /**
     * Resolved through ARouter when the model is built; createTemplate delegates to it.
     */
    private ITemplateProvider templateProvider;

    public TemplateModel() {
        templateProvider = ARouter.getInstance().navigation(ITemplateProvider.class);
    }

    @Override
    public Observable<TemplateLocal> scanLocalTemplate() {
        return Observable.create(e -> {

        });
    }

    @Override
    public Observable<TemplateLocal> scanLocalTemplateBySearch(String search) {
        // Each subscription builds its own listener and task, so two concurrent searches scan the
        // folder independently and each completes on its own.
        return Observable.create(e -> {
            OnScanTemplateListener onScanTemplateListener = new OnScanTemplateListener() {
                @Override
                public synchronized void onFound(TemplateLocal templateLocal) {
                    e.onNext(templateLocal);
                }

                @Override
                public void onFinish() {
                    // The task calls this on each of its exit paths (no folder, no files, or after
                    // the loop), so the stream always ends unless the task throws outside its
                    // per-file try block.
                    e.onComplete();
                }
            };
            // Files are read from template/local/file, and each preview image is expected at the
            // same base name under template/local/image.
            executorService.execute(new MyScanTemplateTask("template/local/image", "template/local/file", search, onScanTemplateListener));
        });
    }

    @Override
    public Observable<PrtLabel> analyseTemplate(File file) {
        // Parses the file on the subscribing thread; a null label or any exception is delivered as
        // onError.
        return Observable.create(e -> {
            try {
                PrtLabel label = TemplateHelper.getInstance().analyse(file.getAbsolutePath());
                if (label == null) {
                    e.onError(new Throwable("analyse template failed"));
                } else {
                    String templateName = file.getName();
                    // Splitting on the escaped ".tprt" keeps the text before the first match, so
                    // "Shop.tprt" and "Shop.tprts" both become "Shop".
                    label.getFileInfo().labelName = templateName.split("\\.tprt")[0];
                    e.onNext(label);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                e.onError(exception);
            } finally {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<PrtLabel> createTemplate(String templateName, EditorPanel editorPanel, boolean isLocal) {
        return Observable.create(e -> {
            PrtLabel template = null;
            // Any Throwable from the provider becomes onError, and the early return keeps the
            // emitter from running the null check and onComplete after that error.
            try {
                template = templateProvider.createTemplate(templateName, editorPanel, isLocal);
            } catch (Throwable throwable) {
                e.onError(throwable);
                return;
            }
            if (template == null) {
                e.onError(new Throwable("create template failed"));
            } else {
                e.onNext(template);
            }
            e.onComplete();
        });
    }

    @Override
    public Observable<String> getCloudToken(String userId) {
        // The emitter type is ResponseBody so that the blocking HTTP call stays in create and the
        // parsing happens in the later map steps.
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("bucket", "sample-bucket");
            // Seconds since the epoch, computed by integer division of milliseconds, so 1234567 ms
            // is sent as "1234".
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            // Sends "1" only when isCN() holds Boolean.TRUE; false or an unset (null) value both
            // send "2".
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            // The signed map replaces the raw one as the request parameters, so any key must be
            // added to temMap before this call to be covered by the signature.
            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            // execute() blocks until the response arrives; the tag is the full URL, so OkGo can
            // cancel the request by that tag.
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getToken")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getToken")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map(body->{
            String json = StringUtils.formatJson(body.string());
            KLogger.json(json);
            return GsonUtil.getInstance().fromJson(json, GetTokenResponse.class);
        }).map((res -> res.getData().getData()));
    }

    @Override
    public Observable<TemplateInfoNew> uploadTemplate(String userId, String name, String height, String width, String detail, String groupId, String image, String url, String dataType) {
        // Creates a template record on the server; the second map renames the cached net file to
        // the server's file name so later lookups by that name find it.
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("name", name);
            temMap.put("user_id", userId);
            temMap.put("parent_id", groupId);
            temMap.put("width", width);
            temMap.put("height", height);
            temMap.put("url", url);
            temMap.put("image", image);
            temMap.put("platform", "4");
            // A null detail is sent as an empty remark rather than being left out of the signed
            // map.
            temMap.put("remark", detail == null ? "" : detail);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);
            temMap.put("data_type", dataType);
            LogUtils.e(temMap.toString());
            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/addUserTemplateNwe")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/addUserTemplateNwe")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody body) -> {
            String json = StringUtils.formatJson(body.string());
            KLogger.json(json);
            return GsonUtil.getInstance().fromJson(json, UploadTemplateResponse.class);
        }).map((UploadTemplateResponse uploadTemplateResponse) -> {
            // Checks the result code before data is read; when data is null the rename is skipped
            // and null is passed on.
            ResultCodeDispatcher.dispatcher(uploadTemplateResponse.getCode(), GsonUtils.toJson(uploadTemplateResponse));
            TemplateInfoNew data = uploadTemplateResponse.getData();
            if (data != null) {
                data.getImage_address();
                String file_web = data.getFile_web();
                String newName = "";
                // name2 is the name with special characters removed, which is how
                // changeLocalTemplateToNetPath names the copies it makes; it is tried only when it
                // differs from the raw name.
                boolean hasSpecialChar = StringCheckUtils.checkSpecialChar(name);
                String name2 = name;
                if (hasSpecialChar) {
                    name2 = StringCheckUtils.removeSpecialChar(name, "");
                }
                // Rename the locally cached template file to the file name assigned by the server
                File rootFilesDir = AppUtils.getRootFilesDir("template/net/file");
                String fileType;
                // The extension follows the server's file_web: "x/y/abc.tprts" gives ".tprts",
                // while a null file_web or any other value gives ".tprt".
                if (file_web != null && file_web.contains(".tprts")) {
                    fileType = ".tprts";
                } else {
                    fileType = ".tprt";
                }
                // Lookup order is raw name with the chosen extension, raw name with the other one,
                // then the sanitized name with each; the first existing file wins, so "A#1" with
                // ".tprt" tries A#1.tprt, A#1.tprts, then A1.tprt and A1.tprts if stripping "#"
                // gives "A1".
                File file = new File(rootFilesDir, StringUtils.builder(name, fileType));
                if (!file.exists()){
                    String otherType;
                    if (TextUtils.equals(fileType, ".tprt")){
                        otherType = ".tprts";
                    }else {
                        otherType = ".tprt";
                    }
                    file = new File(rootFilesDir, StringUtils.builder(name, otherType));
                }
                if (!file.exists()&&!TextUtils.equals(name2,name)){
                    file = new File(rootFilesDir, StringUtils.builder(name2, fileType));
                    if (!file.exists()){
                        String otherType;
                        if (TextUtils.equals(fileType, ".tprt")){
                            otherType = ".tprts";
                        }else {
                            otherType = ".tprt";
                        }
                        file = new File(rootFilesDir, StringUtils.builder(name2, otherType));
                    }
                }
                if (file_web != null) {
                    // Keeps only the last path segment, so "x/y/abc.tprts" gives "abc.tprts"; a
                    // file_web without "/" is used whole because lastIndexOf returns -1.
                    newName = file_web.substring(file_web.lastIndexOf("/") + 1);
                }
                // The rename happens only when the server sent a file name and one of the
                // candidate files was found, and it stays inside template/net/file.
                if (!TextUtils.isEmpty(newName) && file.exists()){
                    file.renameTo(new File(rootFilesDir, newName));
                }
            }
            return data;
        });
    }

    @Override
    public Observable<TemplateInfoNew> coverTemplate(String userId, String name, String height, String width, String detail, String groupId, String id, String image, String url, String dataType) {
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("name", name);
            temMap.put("user_id", userId);
            temMap.put("parent_id", groupId);
            temMap.put("width", width);
            temMap.put("height", height);
            temMap.put("url", url);
            temMap.put("image", image);
            temMap.put("platform", "4");
            temMap.put("remark", detail == null ? "" : detail);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);
            temMap.put("data_type", dataType);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/coverUserTemplateNew")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/coverUserTemplateNew")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody body) -> {
            String json = StringUtils.formatJson(body.string());
            KLogger.json(json);
            return GsonUtil.getInstance().fromJson(json, UploadTemplateResponse.class);
        }).map((UploadTemplateResponse uploadTemplateResponse) -> {
            // Same rename path as in uploadTemplate: check the result code, choose the extension
            // from file_web, find the cached file by raw or sanitized name, and rename it to the
            // server's file name.
            ResultCodeDispatcher.dispatcher(uploadTemplateResponse.getCode(), GsonUtils.toJson(uploadTemplateResponse));
            TemplateInfoNew data = uploadTemplateResponse.getData();
            if (data != null) {
                data.getImage_address();
                String file_web = data.getFile_web();
                String newName = "";
                boolean hasSpecialChar = StringCheckUtils.checkSpecialChar(name);
                String name2 = name;
                if (hasSpecialChar) {
                    name2 = StringCheckUtils.removeSpecialChar(name, "");
                }
                // Rename the locally cached template file to the file name assigned by the server
                File rootFilesDir = AppUtils.getRootFilesDir("template/net/file");
                String fileType;
                if (file_web != null && file_web.contains(".tprts")) {
                    fileType = ".tprts";
                } else {
                    fileType = ".tprt";
                }
                File file = new File(rootFilesDir, StringUtils.builder(name, fileType));
                if (!file.exists()){
                    String otherType;
                    if (TextUtils.equals(fileType, ".tprt")){
                        otherType = ".tprts";
                    }else {
                        otherType = ".tprt";
                    }
                    file = new File(rootFilesDir, StringUtils.builder(name, otherType));
                }
                if (!file.exists()&&!TextUtils.equals(name2,name)){
                    file = new File(rootFilesDir, StringUtils.builder(name2, fileType));
                    if (!file.exists()){
                        String otherType;
                        if (TextUtils.equals(fileType, ".tprt")){
                            otherType = ".tprts";
                        }else {
                            otherType = ".tprt";
                        }
                        file = new File(rootFilesDir, StringUtils.builder(name2, otherType));
                    }
                }
                if (file_web != null) {
                    newName = file_web.substring(file_web.lastIndexOf("/") + 1);
                }
                if (!TextUtils.isEmpty(newName) && file.exists()){
                    file.renameTo(new File(rootFilesDir, newName));
                }
            }
            return data;
        });
    }

    @Override
    public Observable<String> addGroup(String userId, String name) {
        // Creates a group on the server and, once the result code passes the dispatcher, emits the
        // name the caller supplied rather than a value read from the response.
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("name", name);
            temMap.put("user_id", userId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/addUserClass")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/addUserClass")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody responseBody) -> {
            String json = StringUtils.formatJson(responseBody.string());
            KLogger.json(json);
            return GsonUtil.getInstance().fromJson(json, AddGroupResponse.class);
        }).map((AddGroupResponse addGroupResponse) -> {
            ResultCodeDispatcher.dispatcher(addGroupResponse.getCode(), addGroupResponse.getMessage());
            // The group name comes from the argument, so callers get back exactly what they asked
            // to create, even if the server stored it differently.
            return name;
        });
    }

    @Override
    public Observable<Boolean> deleteTemplate(String userId, String id) {
        // Emits true once the response has been parsed and handed to the dispatcher; the response
        // fields are not turned into a false value here.
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("id", id);
            temMap.put("user_id", userId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/delUserTemplate")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/delUserTemplate")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map(body -> {
            String json = StringUtils.formatJson(body.string());
            KLogger.json(json);
            return GsonUtil.getInstance().fromJson(json, DeleteTemplateResponse.class);
        }).map(responseBody -> {
            ResultCodeDispatcher.dispatcher(responseBody.getCode(), responseBody.getMessage());
            return true;
        });
    }

    @Override
    public Observable<List<ConsumerSortItem>> getTemplateConsumerData(String userId) {
        // Builds the group list for the template screen: one "all" entry first, then one entry per
        // server group in server order.
        return Observable.<ResponseBody>create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);
            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/getUserTemList")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/getUserTemList")
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .params(params1)
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map(body -> {
            String json = StringUtils.formatJson(body.string());
            KLogger.json("zzz", json);
            return GsonUtil.getInstance().fromJson(json, TemplateConsumerNewResponse.class);
        }).map(templateNewResponse -> {
            ResultCodeDispatcher.dispatcher(templateNewResponse.getCode(), templateNewResponse.getMessage());
            // Index 0 is always the "all" entry (item type 0); its template list is filled only
            // after every group has been walked and the combined list sorted.
            List<ConsumerSortItem> consumerSortItems = new ArrayList<>();
            List<Group> data = templateNewResponse.getData();
            ConsumerSortItem consumerSortItem = new ConsumerSortItem();
            consumerSortItem.setItemType(0);
            consumerSortItem.setSortName(App.INSTANCE.getCONTEXT().getString(R.string.print_text_all));
            consumerSortItems.add(consumerSortItem);
            List<TemplateNet> allList = new ArrayList<>();
            // Assumes getData() and each group's template list are non-null; an empty data list
            // leaves only the "all" entry with an empty list.
            for (int i = 0; i < data.size(); i++) {
                ConsumerSortItem groupSortItem = new ConsumerSortItem();
                Group group = data.get(i);
                groupSortItem.setSortId(group.getGroupId());
                groupSortItem.setSelected(false);
                groupSortItem.setSortName(group.getGroupName());
                // Outside the CN setting, a group whose name equals the literal shown is displayed
                // as "Default"; only the display name changes, and the templates still carry the
                // raw group name.
                if (!Boolean.TRUE.equals(App.INSTANCE.isCN().getValue())) {
                    if ("默认".equals(group.getGroupName())) {
                        groupSortItem.setSortName("Default");
                    }
                }
                groupSortItem.setItemType(2);
                groupSortItem.setShared(group.isShared());
                List<TemplateNet> templateList = group.getTemplateList();
                // Stamps each template with its owning group so that entries taken from the
                // combined list still know where they came from.
                for (int j = 0; j < templateList.size(); j++) {
                    TemplateNet templateNet = templateList.get(j);
                    templateNet.groupId = group.getGroupId();
                    templateNet.groupName = group.getGroupName();
                }
                groupSortItem.setTemplateList(templateList);
                consumerSortItems.add(groupSortItem);
                // The same TemplateNet objects go into both the group entry and the combined list,
                // so a change made through one is seen through the other; only the combined list
                // is reordered.
                allList.addAll(group.getTemplateList());
            }
            // Sort all templates by update time, newest first
            for (int i = 0; i < allList.size(); i++) {
                // Exchange sort on the updateTime strings: each position i swaps with any later
                // item that compares greater, so it ends up holding the largest remaining value.
                // Example: ["003","010","007"] becomes ["010","003","007"] at i=0, then
                // ["010","007","003"] at i=1. The order is lexicographic, so updateTime must be
                // non-null and written in a fixed-width format to come out newest first.
                for (int j = i + 1; j < allList.size(); j++) {
                    String updateTime1 = allList.get(i).updateTime;
                    String updateTime2 = allList.get(j).updateTime;
                    int comparison = updateTime1.compareTo(updateTime2);
                    if (comparison < 0) {
                        TemplateNet temp = allList.get(i);
                        allList.set(i, allList.get(j));
                        allList.set(j, temp);
                    }
                }
            }
            consumerSortItem.setTemplateList(allList);
            return consumerSortItems;
        });
    }

    @Override
    public Observable<List<TemplateNet>> getTemplateConsumerDataBySearch(String userId, String search) {
        // The search text is sent to the server, which does the filtering; the response data list
        // is emitted as is, without group tagging or sorting.
        return Observable.<ResponseBody>create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("search", search);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);
            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/searchPrivateList")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/searchPrivateList")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map(body -> {
            String json = StringUtils.formatJson(body.string());
            KLogger.json("zzz", json);
            return GsonUtil.getInstance().fromJson(json, TemplateOpenGroupResponse.class);
        }).map(templateOpenGroupResponse -> {
            ResultCodeDispatcher.dispatcher(templateOpenGroupResponse.getCode(), templateOpenGroupResponse.getMessage());
            return templateOpenGroupResponse.getData();
        });
    }

    @Override
    public Observable<Boolean> renameTemplateGroup(String userId, String groupId, String groupName) {
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("name", groupName);
            temMap.put("id", groupId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/editUserClass")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/editUserClass")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody body) -> {
            // These group and edit calls parse the raw body without formatting or logging it, and
            // emit true once the dispatcher has seen the code.
            String json = body.string();
            EmptyDataResponse emptyDataResponse = GsonUtil.getInstance().fromJson(json, EmptyDataResponse.class);
            ResultCodeDispatcher.dispatcher(emptyDataResponse.getCode(), emptyDataResponse.getMessage());
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteTemplateGroup(String userId, String groupId) {
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("id", groupId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/delUserClass")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/delUserClass")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody body) -> {
            String json = body.string();
            EmptyDataResponse emptyDataResponse = GsonUtil.getInstance().fromJson(json, EmptyDataResponse.class);
            ResultCodeDispatcher.dispatcher(emptyDataResponse.getCode(), emptyDataResponse.getMessage());
            return true;
        });
    }

    @Override
    public Observable<Boolean> modifyTemplateInfo(String userId, String id, String name, String groupId, String detail) {
        return Observable.create((ObservableEmitter<ResponseBody> e) -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("name", name);
            temMap.put("id", id);
            temMap.put("parent_id", groupId);
            temMap.put("remark", detail);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", APP_ID);

            Map<String, String> params1 = HprtSecurity.INSTANCE.businessApiSign(temMap);
            Response execute = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/editUserTemplate")
                    .tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/editUserTemplate")
                    .params(params1)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            e.onNext(execute.body());
            e.onComplete();
        }).map((ResponseBody body) -> {
            String json = body.string();
            EmptyDataResponse emptyDataResponse = GsonUtil.getInstance().fromJson(json, EmptyDataResponse.class);
            ResultCodeDispatcher.dispatcher(emptyDataResponse.getCode(), emptyDataResponse.getMessage());
            return true;
        });
    }

    @Override
    public Observable<Boolean> changeLocalTemplateToNetPath(String oldName, String newName, String fileType) {
        // Copies a local template and its preview into the net folders under a sanitized new name;
        // it works on copies, so the local originals stay in place.
        return Observable.<Boolean>create((ObservableEmitter<Boolean> e) -> {
            String oldImageName = oldName;
            if (StringCheckUtils.checkSpecialChar(oldImageName)) {
                oldImageName = StringCheckUtils.removeSpecialChar(oldImageName, "");
            }
            // A name that is empty after removing special characters falls back to the current
            // time in milliseconds, so the copy still gets a distinct non-empty file name.
            if (TextUtils.isEmpty(oldImageName)) {
                oldImageName = System.currentTimeMillis() + "";
            }
            String newImageName = newName;
            if (StringCheckUtils.checkSpecialChar(newImageName)) {
                newImageName = StringCheckUtils.removeSpecialChar(newImageName, "");
            }
            if (TextUtils.isEmpty(newImageName)) {
                newImageName = System.currentTimeMillis() + "";
            }
            // The image path has no extension, while the template path appends fileType, which the
            // caller must supply with its dot, for example ".tprt".
            String oldImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/image").getAbsolutePath(), "/", oldImageName);
            String oldFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(), "/",
                    oldImageName, fileType);
            String newImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/image").getAbsolutePath(), "/", newImageName);
            String newFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/file").getAbsolutePath(), "/",
                    newImageName, fileType);
            // The old file is parsed first so that an unreadable template ends in onError and no
            // copy is made.
            PrtLabel prtLabel = TemplateHelper.getInstance().analyse(oldFilePath);
            if (prtLabel == null) {
                e.onError(new Throwable("analyse template failed"));
            } else {
                prtLabel.getFileInfo().labelName = newName;
                boolean imageCopy = FileUtils.copyFile(oldImagePath, newImagePath);
                boolean fileCopy = FileUtils.copyFile(oldFilePath, newFilePath);
                // Non-short-circuit & runs both copies even when the image copy fails, and the
                // result is true only if both succeed.
                boolean result = imageCopy & fileCopy;
                e.onNext(result);
                e.onComplete();
            }
        }).map(aBoolean -> aBoolean);
    }

    @Override
    public Observable<Boolean> saveToLocal(String oldName, String newName, PrtLabel prtLabel) {
        // Writes prtLabel under newName in the local file folder and, when the name changed,
        // copies the old image and template file to the new name.
        return Observable.<Boolean>create((ObservableEmitter<Boolean> e) -> {
            String oldImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/image").getAbsolutePath(), "/", oldName);
            String oldFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(), "/",
                    oldName, ".tprt");
            String newImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/image").getAbsolutePath(), "/", newName);
            String newFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(), "/",
                    newName, ".tprt");

            // Old and new paths switch to ".tprts" together when no ".tprt" file exists under the
            // old name, so the copy keeps the extension the template already had.
            File file = new File(oldFilePath);
            if (!file.exists()) {
                oldFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(), "/",
                        oldName, ".tprts");
                newFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(), "/",
                        newName, ".tprts");
            }
            // The save runs before the name check, so it happens whether or not the template was
            // renamed.
            TemplateHelper.getInstance().create(prtLabel, newName, AppUtils.getRootFilesDir("template/local/file").getAbsolutePath(),
                    ".tprts", null);

            // An unchanged name needs no copy and emits true. Names here are used as given,
            // without removing special characters.
            if (oldName.equals(newName)) {
                e.onNext(true);
                e.onComplete();
                return;
            } else {
                boolean imageCopy = FileUtils.copyFile(oldImagePath, newImagePath);
                // Both copies run because & does not short-circuit, and the emitted value reports
                // whether both succeeded.
                boolean fileCopy = FileUtils.copyFile(oldFilePath, newFilePath);
                boolean result = imageCopy & fileCopy;
                e.onNext(result);
                e.onComplete();
            }
        }).map(aBoolean -> aBoolean);
    }

    @Override
    public Observable<Boolean> changeNetTemplate(String oldName, String newName, String fileType) {
        return Observable.<Boolean>create((ObservableEmitter<Boolean> e) -> {
            String oldNameInner = oldName;
            // Equal names are compared before sanitizing and emit true without touching any file.
            if (TextUtils.equals(oldNameInner, newName)) {
                e.onNext(true);
                e.onComplete();
            } else {
                if (StringCheckUtils.checkSpecialChar(oldNameInner)) {
                    oldNameInner = StringCheckUtils.removeSpecialChar(oldNameInner, "");
                }
                if (TextUtils.isEmpty(oldNameInner)) {
                    oldNameInner = System.currentTimeMillis() + "";
                }
                String newNameInner = newName;
                if (StringCheckUtils.checkSpecialChar(newNameInner)) {
                    newNameInner = StringCheckUtils.removeSpecialChar(newNameInner, "");
                }
                if (TextUtils.isEmpty(newNameInner)) {
                    newNameInner = System.currentTimeMillis() + "";
                }
                String oldImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/image").getAbsolutePath(), "/", oldNameInner);
                String oldFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/file").getAbsolutePath(), "/", oldNameInner, fileType);

                File imageFile = new File(oldImagePath);
                File fileFile = new File(oldFilePath);

                // Both the preview image and the template file must exist under the sanitized old
                // name; otherwise the stream ends in onError with a fixed message.
                if (!imageFile.exists() || !fileFile.exists()) {
                    e.onError(new Throwable("模板不存在"));
                } else {
                    PrtLabel prtLabel = TemplateHelper.getInstance().analyse(fileFile.getAbsolutePath());
                    if (prtLabel == null) {
                        e.onError(new Throwable("analyse template failed"));
                    } else {
                        prtLabel.getFileInfo().labelName = newName;
                        String newImagePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/image").getAbsolutePath(), "/", newNameInner);

                        File targetImageFile = new File(newImagePath);
                        // An existing target is deleted first so that renameTo does not have an
                        // existing file in its way.
                        if (targetImageFile.exists()) {
                            targetImageFile.delete();
                        }
                        boolean imageChange = imageFile.renameTo(targetImageFile);

                        String newFilePath = StringUtils.builder(AppUtils.getRootFilesDir("template/net/file").getAbsolutePath(), "/", newNameInner, fileType);
                        File targetFile = new File(newFilePath);
                        if (targetFile.exists()) {
                            // The outcome of deleting the target is only logged; the rename below
                            // is attempted either way.
                            boolean delete = targetFile.delete();
                            if (delete) {
                                Log.d("zzz", "删除成功");
                            } else {
                                Log.d("zzz", "删除失败");
                            }
                        }

                        // Both renames have been attempted by this point, and & combines their
                        // results, so true means the image and the file both moved.
                        boolean fileChange = fileFile.renameTo(targetFile);
                        e.onNext(imageChange & fileChange);
                        e.onComplete();
                    }
                }
            }
        }).map(b -> b);
    }

    /**
     * Kept as an inner class so each task can reach the model's taskCount, templateFilter and
     * checkIsFinished.
     */
    @SuppressWarnings("InnerClassMayBeStatic")
    public class MyScanTemplateTask implements Runnable {

        private OnScanTemplateListener onScanTemplateListener;
        private String searchContent;

        private String imageRoot;
        private String fileRoot;

        /**
         * Leaves searchContent null, which the filter in run() treats as matching every file.
         */
        MyScanTemplateTask(String imageRoot, String fileRoot, OnScanTemplateListener onScanTemplateListener) {
            this.imageRoot = imageRoot;
            this.fileRoot = fileRoot;
            this.onScanTemplateListener = onScanTemplateListener;
            taskCount.getAndIncrement();
        }

        /**
         * Counts the task in taskCount as soon as it is built, before it is submitted, and each
         * exit path of run() decrements it again through checkIsFinished.
         */
        MyScanTemplateTask(String imageRoot, String fileRoot, String searchContent, OnScanTemplateListener onScanTemplateListener) {
            this.imageRoot = imageRoot;
            this.fileRoot = fileRoot;
            this.searchContent = searchContent;
            this.onScanTemplateListener = onScanTemplateListener;
            taskCount.getAndIncrement();
        }

        @Override
        public void run() {
            // fileRoot is a folder name relative to the app's root files directory; when that
            // folder can't be resolved, the scan ends at once with onFinish and no results.
            File rootFilesDir = AppUtils.getRootFilesDir(fileRoot);
            if (rootFilesDir == null) {
                if (checkIsFinished()) {
                    if (onScanTemplateListener != null) {
                        onScanTemplateListener.onFinish();
                    }
                }
                return;
            }
            // listFiles returns null on an I/O error and an empty array for an empty folder; both
            // lead to onFinish with no onFound calls.
            File[] files = rootFilesDir.listFiles(templateFilter);
            if (files == null || files.length == 0) {
                if (checkIsFinished()) {
                    if (onScanTemplateListener != null) {
                        onScanTemplateListener.onFinish();
                    }
                }
            } else {
                for (File file : files) {
                    // Builds the paths from the parent folder the file was actually found in.
                    String absolutePath = Objects.requireNonNull(file.getParentFile()).getAbsolutePath();
                    // Maps the file folder to the image folder by replacing the fileRoot text, for
                    // example ".../template/local/file" becomes ".../template/local/image".
                    String absolutePathImage = absolutePath.replace(fileRoot, imageRoot);

                    String name = file.getName();
                    String[] split;
                    // split takes a regular expression, so the unescaped dot matches any
                    // character; the ".tprts" pattern is used only for names that do not end in
                    // ".tprt".
                    if (name.endsWith(".tprt")){
                        split = name.split(".tprt");
                    }else {
                        split = name.split(".tprts");
                    }
                    // A name that is only the extension, such as ".tprt", splits into an empty
                    // array and is skipped.
                    if (split.length == 0) continue;
                    String image = StringUtils.builder(absolutePathImage, "/", split[0]);
                    String filePath = StringUtils.buffer(absolutePath, "/", name);

                    TemplateLocal templateLocal = null;
                    try {
                        // A null label from analyse makes getFileInfo throw, which the catch below
                        // handles like any other parse failure.
                        PrtLabel prtLabel = TemplateHelper.getInstance().analyse(file.getAbsolutePath());
                        FileInfo fileInfo = prtLabel.getFileInfo();
                        ObjectList objectList = prtLabel.getObjectList();
                        // Stays 0 when reading the modification time throws, so the entry is still
                        // built.
                        long lastModified = 0L;
                        try {
                            lastModified = file.lastModified();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        templateLocal = new TemplateLocal(image, filePath, name, lastModified,
                                fileInfo.getWidth(), fileInfo.getHeight(), 8, false, false, objectList !=null?objectList.getDataBaseType():0);

                    } catch (Exception exception) {
                        // Parse failures show a short toast with the file name and skip that file,
                        // so one bad file does not end the scan.
                        Toaster.showShort(name + " file analyse error");
                        continue;
                    }

                    // A file is reported when there is no search text, or when the text is part of
                    // the file name (including extension) or the width or height strings; for
                    // example, "40" matches a template 40 wide.
                    if (TextUtils.isEmpty(searchContent)
                            || name.contains(searchContent)
                            || templateLocal.getWidth().contains(searchContent)
                            || templateLocal.getHeight().contains(searchContent)) {
                        if (onScanTemplateListener != null) {
                            onScanTemplateListener.onFound(templateLocal);
                        }
                    }
                }
                // Reached after every file has been handled, including skipped ones, so onFinish
                // follows the last onFound.
                if (checkIsFinished()) {
                    if (onScanTemplateListener != null) {
                        onScanTemplateListener.onFinish();
                    }
                }
            }
        }
    }

    // Decrements the running scan task count; true because each scan has exactly one task
    private synchronized boolean checkIsFinished() {
        // Because it returns true every time, each task finishes its own listener without waiting
        // for tasks from other scans.
        taskCount.getAndDecrement();
        return true;
    }

    /**
     * Connects a scan task to the emitter of the Observable that started it: onFound may be called
     * many times, then onFinish once per task.
     */
    private interface OnScanTemplateListener {
        void onFound(TemplateLocal templateLocal);

        void onFinish();
    }
}
