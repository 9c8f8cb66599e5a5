/*
 * Callback interface whose one method hands over a CommentListBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.CommentListBean;

public interface  HomeCommentListener {
    void getCommentBean(CommentListBean commentListBean);
}
