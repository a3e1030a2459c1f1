/*
 * Pairs a name with an id and an arbitrary attached object, and defines equality by the name
 * alone.
 */
package com.ck.internalcontrol.bean;

public class FuncDimBean {
    private String funcDimName;
    private String functionDimId;
    private Object object;



    public FuncDimBean(String funcDimName, String functionDimId) {
        this.funcDimName = funcDimName;
        this.functionDimId = functionDimId;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getFuncDimName() {
        return funcDimName;
    }

    public void setFuncDimName(String funcDimName) {
        this.funcDimName = funcDimName;
    }

    public String getFunctionDimId() {
        return functionDimId;
    }

    public void setFunctionDimId(String functionDimId) {
        this.functionDimId = functionDimId;
    }

    @Override
    public boolean equals(Object o) {
        // Only funcDimName counts, so the id and attached object are ignored, and a bean with a
        // null name is unequal to every bean, itself included. Any other type falls to
        // Object.equals, which is false here because o cannot be this.
        if (o instanceof FuncDimBean) {

            if (funcDimName == null) return false;
            return funcDimName.equals(((FuncDimBean) o).funcDimName);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to stay consistent with equals; a null name gives 31 * 17 = 527.
        int result = 17;
        result = 31 * result + (funcDimName == null ? 0 : funcDimName.hashCode());
        return result;
    }
}
