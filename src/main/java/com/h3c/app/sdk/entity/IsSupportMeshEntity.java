package com.h3c.app.sdk.entity;

public class IsSupportMeshEntity extends CallResultEntity
{
    public SupportData data;

    /**
     * Starts at -1, so an entity whose code was never set stays at -1 rather than 0.
     */
    public int retCode = -1;

    /**
     * @return the data
     */
    public SupportData getData()
    {
        return data;
    }

    /**
     * @return the retCode
     */
    public int getRetCode()
    {
        return retCode;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(SupportData data)
    {
        this.data = data;
    }

    /**
     * @param retCode
     *            the retCode to set
     */
    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing IsSupportMeshEntity.
     */
    public class SupportData
    {
        public boolean mesh;

        /**
         * @return the mesh
         */
        public boolean getMesh()
        {
            return mesh;
        }

        /**
         * @param mesh
         *            the mesh to set
         */
        public void setMesh(boolean mesh)
        {
            this.mesh = mesh;
        }

    }
}
