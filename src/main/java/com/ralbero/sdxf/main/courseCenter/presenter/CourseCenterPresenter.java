/*
 * Loads the course center screen through four asynchronous queries and tells the view when all of
 * them are done. getCourseColumn sets up three placeholder Products and requests three folder
 * lists; as each answer arrives, it fills or removes the matching slot. The view gets the column
 * list only after all three folder queries have succeeded. getCourseImageProper requests related
 * content on its own. interf1-3 record successes for the column list, while isInterf1-3 and
 * isImagePrope record completions that together gate interfaceComplete. Each method resets only
 * its own flags, so the completion signal for a round needs both methods to be called.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.adapter.Product;
import com.ralbero.sdxf.main.courseCenter.model.CourseCenterModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseCenterView;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterPresenter extends BasePresenter {
    private ICourseCenterView iCourseCenterView;
    /**
     * Ordered column slots handed to the view. Indexes 0, 1 and 2 start as placeholders for the
     * three folders, and the slot of a folder that has no items is removed.
     */
    private List<Product> classifies1 = new ArrayList<>();
    /**
     * Set in onSuccess of the matching folder query. The column list is delivered only when all
     * three are true, so a query that fails leaves it undelivered.
     */
    private boolean interf1;
    private boolean interf2;
    private boolean interf3;
    /**
     * Set in onComplete of the matching folder query; together with isImagePrope they gate
     * interfaceComplete.
     */
    private boolean isInterf1;
    private boolean isInterf2;
    private boolean isInterf3;
    private boolean isImagePrope;

    public CourseCenterPresenter(ICourseCenterView ICourseCenterView) {
        iCourseCenterView = ICourseCenterView;
    }

    /**
     * Resets isImagePrope first, so this round's interfaceComplete waits for this query's
     * onComplete. Content reaches the view only when the response reports at least one item, and
     * failures are shown as toasts.
     */
    public void getCourseImageProper(String code, String siteCode) {
        isImagePrope = false;
        if (isViewAttached())
            CourseCenterModel.getCourseImageProper(code, siteCode, "RELATIVE_CONTENT_QUERY", new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    if (isViewAttached() && data.getItems() > 0) {
                        iCourseCenterView.getCourseImageProper(data.getContent());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached())
                        iCourseCenterView.showToast(msg);
                }

                @Override
                public void onError(String throwableMsg) {
                    if (isViewAttached())
                        iCourseCenterView.showToast(throwableMsg);
                }

                @Override
                public void onComplete() {
                    // The flag is set before the check, so if the three folder queries finished
                    // earlier, this completion is the one that fires interfaceComplete.
                    isImagePrope = true;
                    if (isViewAttached() && isImagePrope && isInterf1 && isInterf2 && isInterf3)
                        iCourseCenterView.interfaceComplete();
                }
            });
    }

    public void getCourseColumn() {
        // folders: 1149 课件资源, 1177 党建电视, 1174 远教影院
        classifies1.clear();
        classifies1.add(new Product());
        classifies1.add(new Product());
        classifies1.add(new Product());
        // Resetting all six flags makes this round's results, not an earlier round's, decide when
        // the view is told.
        interf1 = false;
        interf2 = false;
        interf3 = false;
        isInterf1 = false;
        isInterf2 = false;
        isInterf3 = false;
        if (isViewAttached()) {
            CourseCenterModel.getCourseResourceProper("1149", "1120", "RELATIVE_FOLDER_QUERY", new Callback<FolderQueryBean>() {
                @Override
                public void onSuccess(FolderQueryBean data) {
                    if (isViewAttached()) {
                        Product product = classifies1.get(0);
                        // With no items, the first slot stays an empty placeholder, but the
                        // folder still counts as reported.
                        if (data != null && data.getItems() > 0) {
                            product.setTitle("课件资源");
                            product.setDes(data.getFolder());
                            FolderQueryBean.FolderListBean bean = new FolderQueryBean.FolderListBean();
                            // An extra hot entry is added after the server's folders, so this
                            // column always ends with it whenever it has items.
                            bean.setCode("hot");
                            bean.setName("最热");
                            product.getDes().add(bean);
                        }

                        interf1 = true;
                        callBackCourseColumn();
                    }
                }

                @Override
                public void onFailure(String msg) {}

                @Override
                public void onError(String throwableMsg) {}

                @Override
                public void onComplete() {
                    isInterf1 = true;
                    // Whichever of the four onComplete callbacks runs last fires
                    // interfaceComplete; the earlier ones still find at least one flag false.
                    if (isImagePrope && isInterf1 && isInterf2 && isInterf3)
                        iCourseCenterView.interfaceComplete();
                }
            });
            CourseCenterModel.getCourseResourceProper("1177", "1120", "RELATIVE_FOLDER_QUERY", new Callback<FolderQueryBean>() {
                @Override
                public void onSuccess(FolderQueryBean data) {
                    if (isViewAttached())
                        if (data == null ||data.getItems() <= 0) {
                            // Removing index 1 shifts the third placeholder to index 1; the third
                            // callback uses the last index, so it still finds its slot.
                            classifies1.remove(1);
                            interf2 = true;
                            callBackCourseColumn();
                        } else {
                            Product product = classifies1.get(1);
                            product.setTitle("党建电视");
                            product.setDes(data.getFolder());
                            interf2 = true;
                            callBackCourseColumn();
                        }
                }

                @Override
                public void onFailure(String msg) {}

                @Override
                public void onError(String throwableMsg) {}

                @Override
                public void onComplete() {
                    isInterf2 = true;
                    if (isImagePrope && isInterf1 && isInterf2 && isInterf3)
                        iCourseCenterView.interfaceComplete();}
            });
            CourseCenterModel.getCourseResourceProper("1174", "1120", "RELATIVE_FOLDER_QUERY", new Callback<FolderQueryBean>() {
                @Override
                public void onSuccess(FolderQueryBean data) {
                    if (isViewAttached()) {
                        if (data.getItems() <= 0) {
                            // If this answer arrives before the second one, removing the last slot
                            // leaves [first, second], and the second callback's index 1 still
                            // points at its own placeholder.
                            classifies1.remove(classifies1.size() - 1);
                            interf3 = true;
                            callBackCourseColumn();
                        } else {
                            Product product = classifies1.get(classifies1.size() - 1);
                            product.setTitle("远教影院");
                            product.setDes(data.getFolder());
                            interf3 = true;
                            callBackCourseColumn();
                        }

                    }
                }

                @Override
                public void onFailure(String msg) {}

                @Override
                public void onError(String throwableMsg) {}

                @Override
                public void onComplete() {
                    isInterf3 = true;
                    if (isImagePrope && isInterf1 && isInterf2 && isInterf3)
                        iCourseCenterView.interfaceComplete();
                }
            });
        }
    }

    private void callBackCourseColumn() {
        // Called after each folder success, but it passes the list on only when all three
        // successes have arrived; the slots that remain keep their first, second, third order.
        if (interf1 && interf2 && interf3)
            iCourseCenterView.getCourseColumn(classifies1);

    }
}
