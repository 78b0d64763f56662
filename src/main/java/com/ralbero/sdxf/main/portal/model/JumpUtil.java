/*
 * Maps a content type string to the screen that shows it and starts that screen from the given
 * context. Series, Movie, News and Column open CourseVideoActivity with extras for the code, type
 * and a source number; Pic opens ArticleDetailActivity, and any other type shows a toast. The bean
 * overload opens the entry's static URL in WebActivity when its activity flag is 1, and otherwise
 * calls the string overload with empty folder and topic codes.
 */
package com.ralbero.sdxf.main.portal.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.portal.WebActivity;
import com.ralbero.sdxf.main.portal.view.ArticleDetailActivity;

/**
 * 跳转类
 */
public class JumpUtil {
    /**
     * 默认跳转
     *
     * @param type    类型
     * @param code    code
     */
    public static void jump(
            Context context,
            String type,
            String title,
            String code,
            String folderCode,
            String topicsCode) {
        // A null or empty type stops the jump with a toast; a switch on a null string would throw.
        if (TextUtils.isEmpty(type)) {
            ToastUtil.toast("类型不能为空");
        } else {
            switch (type) {
                case "Series":
                    Intent intent = new Intent(context, CourseVideoActivity.class);
                    intent.putExtra("video_code", code);
                    intent.putExtra("video_type", "Series");
                    // The Series and Movie branches always send source 1 and never the folder or
                    // topic codes.
                    intent.putExtra("video_source", 1);
                    context.startActivity(intent);
                    break;
                case "Movie":
                    Intent intent1 = new Intent(context, CourseVideoActivity.class);
                    intent1.putExtra("video_code", code);
                    intent1.putExtra("video_type", "Movie");
                    intent1.putExtra("video_source", 1);
                    context.startActivity(intent1);
                    break;
                case "Pic":
                    // Pic passes title, code and folderCode to the article screen; topicsCode is
                    // not used.
                    Intent intent2 = ArticleDetailActivity.newInstance(context, title, code,folderCode);
                    context.startActivity(intent2);
                    break;
                case "News":
                // News and Column share one intent, and the type extra equals the matched case.
                case "Column":
                    Intent intent3 = new Intent(context, CourseVideoActivity.class);
                    intent3.putExtra("video_code", code);
                    if (type.equals("News"))
                        intent3.putExtra("video_type", "News");
                    if (type.equals("Column"))
                        intent3.putExtra("video_type", "Column");
                    // With a folder code the video screen gets source 4 plus the folder and topic
                    // codes, e.g. folderCode "F1" sends video_source 4 and video_subCode "F1";
                    // without one it gets source 1 and neither code.
                    if (!TextUtils.isEmpty(folderCode)) {
                        intent3.putExtra("video_source", 4);
                        intent3.putExtra("video_subCode", folderCode);
                        intent3.putExtra("topicsCode", topicsCode);
                    } else {
                        intent3.putExtra("video_source", 1);
                    }
                    context.startActivity(intent3);
                    break;
                default:
                    // Unknown types only show a toast, so no screen starts.
                    ToastUtil.toast("暂不支持");
                    break;
            }
        }
    }

    /**
     * 专供栏目或专题栏目集合跳转
     */
    public static void jump(Context context, RelativeContentQueryBean.ContentListBean bean) {
        // An activity value of 1 picks the web page branch; any other value goes through the type
        // switch.
        if (bean.getActivity() == 1) {
            Intent intent = WebActivity.createIntent(context, bean.getStaticUrl());
            context.startActivity(intent);
        } else {
            // Empty folder and topic codes make News and Column entries take the source 1 branch.
            jump(context, bean.getType(), bean.getName(), bean.getCode(),"","");
        }
    }
}
