package com.allavio.provider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allavio.provider.data.template.PrtLabel;
import com.lee.editorpanel.EditorPanel;
import com.lee.editorpanel.item.BaseGraphical;

import java.util.List;

/** Label files made from and turned into editor content, for other modules (ARouter service). */
public interface ITemplateProvider extends IProvider {

    PrtLabel createTemplate(String name, EditorPanel editorPanel, boolean isLocal) throws Exception;

    List<BaseGraphical> templateDataConvert(PrtLabel prtLabel);

    PrtLabel createPrtLabel(EditorPanel editorPanel);

    PrtLabel analyseLocalVariableTemplate();
}
