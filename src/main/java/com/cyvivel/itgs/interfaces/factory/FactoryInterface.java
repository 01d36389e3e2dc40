package com.cyvivel.itgs.interfaces.factory;

import com.cyvivel.itgs.interfaces.LayoutInterface;
import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.RTAInterface;
import com.cyvivel.itgs.interfaces.TravelTimeInterface;

/**
 * <p>
 * 创建接口对象，实现对实时数据的调用
 * </p>
 */
public interface FactoryInterface {

    /**
     * 创建实时数据查询接口对象
     *
     * @return QueryInterface
     */
    public QueryInterface createQuery();

    /**
     * 创建实时数据RTA接口对象
     *
     * @return RTAInterface
     */
    public RTAInterface createRTA();

    /**
     * 创建实时数据地图监控显示接口对象
     *
     * @return LayoutInterface
     */
    public LayoutInterface createLayout();

    /**
     * 创建路段行程时间分析接口
     *
     * @return TravelTimeInterface
     */
    public TravelTimeInterface createTravelTime();

    /**
     * <p>
     * 注册回调接口类
     * </p>
     *
     * @param listener
     *            回调接口实现对象
     */
    public void addListener(Object listener);

    /**
     * <p>
     * 提交监听类(此方法已废弃)
     * </p>
     *
     * @return boolean
     */
    @Deprecated
    public boolean commitListener();
}
