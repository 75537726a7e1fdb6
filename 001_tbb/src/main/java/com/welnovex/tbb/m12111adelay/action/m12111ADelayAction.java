/*
 * Declares the handlers of the action layer. Each one takes an ActionContext whose JSON arguments
 * carry its inputs and returns a DataResult.
 */
package com.welnovex.tbb.m12111adelay.action;

import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.jeedsoft.quicksilver.base.action.BusinessEntityAction;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

public interface m12111ADelayAction extends BusinessEntityAction<m12111ADelayModel> {
	//修改指定表中记录的状态
	public DataResult updateFStatus(ActionContext ac);
	//查询延期记录
	public DataResult query(ActionContext ac);
	 /**
	  * Fetches one TcKnowledge row by its FId, with every column value given as a string.
	  */
	 public DataResult querys(ActionContext ac);
	//修改编号
	public DataResult update(ActionContext ac);
	//发布当天条数
	public DataResult count(ActionContext ac);
	//最高编号
	public DataResult max(ActionContext ac);
	//取消编号
	public DataResult clean(ActionContext ac);
	//根据用户查询，判断是管理员还是普通用户
	public DataResult select(ActionContext ac);
	//判断用户是否属于指定角色
	public DataResult selectRole(ActionContext ac);
}
