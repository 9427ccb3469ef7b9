/*
 * Wraps one StdSysMenuVirtual as a tree node, with a list of child nodes of the same type and
 * separate widget structures for Android and iOS. createDetail is the factory: it returns null for
 * a null menu, and otherwise a node holding only that menu. In that node the children and both
 * widget fields stay null, whatever allMenus contains.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;

/// <summary>
/// 菜单+App动态结构表
/// </summary>
public class StdSysMenuDetailVirtual 
{
	
	private StdSysMenuVirtual StdSysMenu = null;
	
	/// <summary>
    /// 子树
    /// </summary>
	private ArrayList<StdSysMenuDetailVirtual> StdSysMenuChildrens = null;
    
    /// <summary>
    /// Android动态结构
    /// </summary>
	private AppDynamicWidgetInfo AndroidAppDynamicWidget = null;
    
    /// <summary>
    /// IOS动态结构
    /// </summary>
	private AppDynamicWidgetInfo IOSAppDynamicWidget = null;
    
	
	
	
	public StdSysMenuVirtual getStdSysMenu() {
		return StdSysMenu;
	}

	public void setStdSysMenu(StdSysMenuVirtual stdSysMenu) {
		this.StdSysMenu = stdSysMenu;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this node's children directly.
	 */
	public ArrayList<StdSysMenuDetailVirtual> getStdSysMenuChildrens() {
		return StdSysMenuChildrens;
	}

	public void setStdSysMenuChildrens(ArrayList<StdSysMenuDetailVirtual> StdSysMenuChildrens) {
		this.StdSysMenuChildrens = StdSysMenuChildrens;
	}

	public AppDynamicWidgetInfo getAndroidAppDynamicWidget() {
		return AndroidAppDynamicWidget;
	}

	public void setAndroidAppDynamicWidget(AppDynamicWidgetInfo AndroidAppDynamicWidget) {
		this.AndroidAppDynamicWidget = AndroidAppDynamicWidget;
	}

	public AppDynamicWidgetInfo getIOSAppDynamicWidget() {
		return IOSAppDynamicWidget;
	}

	public void setIOSAppDynamicWidget(AppDynamicWidgetInfo IOSAppDynamicWidget) {
		this.IOSAppDynamicWidget = IOSAppDynamicWidget;
	}
	
	/**
	 * Example: createDetail(m, a list of 5 menus) returns a node whose getStdSysMenuChildrens() is
	 * null rather than an empty list. Callers that iterate the children therefore need a null
	 * check, or must set the children first.
	 */
	public static StdSysMenuDetailVirtual createDetail(StdSysMenuVirtual stdSysMenu, ArrayList<StdSysMenuVirtual> allMenus) 
	{
        // 检查传入参数是否为空
        if (stdSysMenu == null) 
        {
            return null;
        }

        // 用当前菜单创建明细项
        StdSysMenuDetailVirtual item = new StdSysMenuDetailVirtual();
        // Assigns the field directly, so the node shares the passed menu object rather than
        // holding a copy.
        item.StdSysMenu = stdSysMenu;
        
        // 子节点不在此处构建
        if(allMenus != null && allMenus.size() > 0)
        {
        }

        return item;
    }
	
	
}
